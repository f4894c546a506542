/*
 * Supplies an account authenticator, built on Android's AbstractAccountAuthenticator, in which no
 * operation does work of its own. Each of the seven overrides passes every argument, with its
 * parameter name, to k.b in declaration order and then returns null. The Context given to the
 * constructor goes only to the superclass.
 */
package com.zendavik.newsout;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;
import c.d0.d.k;

public final class StubAccountAuthenticator extends AbstractAccountAuthenticator {



    /**
     * The Context is handed straight to AbstractAccountAuthenticator, and no field here keeps it.
     */
    public StubAccountAuthenticator(Context ctx) {
        super(ctx);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        k.b(response, "response");
        k.b(accountType, "accountType");
        k.b(authTokenType, "authTokenType");
        k.b(requiredFeatures, "requiredFeatures");
        k.b(options, "options");
        // A null Bundle comes back whatever the account type or options, so callers get no result
        // data from this method.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
        k.b(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        k.b(account, "account");
        k.b(bundle, "bundle");
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        k.b(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        k.b(s, "s");
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        k.b(response, "response");
        k.b(account, "account");
        k.b(authTokenType, "authTokenType");
        k.b(options, "options");
        // Null is returned for every account and token type, and no token is built here.
        return null;
    }

    @Override
    public String getAuthTokenLabel(String s) {
        k.b(s, "s");
        // Returns a null label for any token type, after the k.b call on it.
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) {
        k.b(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        k.b(account, "account");
        k.b(strings, "strings");
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) {
        k.b(accountAuthenticatorResponse, "accountAuthenticatorResponse");
        k.b(account, "account");
        k.b(s, "s");
        k.b(bundle, "bundle");
        return null;
    }
}
