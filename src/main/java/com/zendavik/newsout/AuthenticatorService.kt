package com.zendavik.newsout

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Exposes StubAccountAuthenticator to the account framework, which binds this service.
 */
class AuthenticatorService : Service() {
    override fun onBind(intent: Intent?): IBinder = StubAccountAuthenticator(this).iBinder
}
