/*
 * Declares the app's activity, which adds nothing to what HostActivity already does.
 */
package com.pridanix.app;

import unnamed.HostActivity;

public final class MainActivity extends HostActivity {}
