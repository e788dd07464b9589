package com.google.android.gms.common.internal;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.GmsServiceBrokerProxy;

/**
 * A plain stand-in for Play services' client base (not served by the registries here): only the
 * fields ClientConnection uses. f and g are locks, m the connection state, t set when a null binder
 * comes in state 3, e the client's handler, v its connection count, h the broker.
 */
public class BaseGmsClient {
    public final Object f = new Object();
    public final Object g = new Object();
    public int m;
    public boolean t;
    public final Handler e;
    public final AtomicInteger v = new AtomicInteger();
    public GmsServiceBrokerProxy h;

    public BaseGmsClient(Handler handler) {
        this.e = handler;
    }
}
