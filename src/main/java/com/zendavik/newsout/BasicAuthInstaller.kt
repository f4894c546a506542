/*
 * Acts as a Ktor client config block that installs Basic authentication with the given
 * credentials.
 */
package com.zendavik.newsout

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.auth.Auth
import io.ktor.client.features.auth.providers.basic

class BasicAuthInstaller(private val username: String, private val password: String) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(Auth) {
            basic {
                username = this@BasicAuthInstaller.username
                password = this@BasicAuthInstaller.password
                // Credentials go out with the first request instead of after a 401 challenge.
                sendWithoutRequest = true
            }
        }
    }
}
