/*
 * Packages an account request as a remote task. The constructor captures the client, account,
 * authority and extras. When run is called, it casts its two arguments to a service host and a
 * task source, then calls requestAccount on the host's service with a callback that pairs the
 * client with that source.
 */
package com.belretec.messenger.core;

import android.accounts.Account;
import android.os.Bundle;

public final class AccountTask implements RemoteTask {
    public final AccountClient client;
    public final Account account;
    public final String authority;
    public final Bundle extras;

    public AccountTask(AccountClient accountClient, Account account, String authority, Bundle extras) {
        this.client = accountClient;
        this.account = account;
        this.authority = authority;
        this.extras = extras;
    }

    @Override
    public final void run(Object apiInstance, Object resultHolder) {
        AccountClient accountClient = this.client;
        Account account = this.account;
        String authority = this.authority;
        Bundle extras = this.extras;
        // The casts throw ClassCastException unless the caller passes the host first and the
        // TaskSource second.
        AccountServiceHost accountServiceHost = (AccountServiceHost) apiInstance;
        TaskSource source = (TaskSource) resultHolder;
        ((AccountService) accountServiceHost.getService()).requestAccount(new AccountCallback(accountClient, source), account, authority, extras);
    }
}
