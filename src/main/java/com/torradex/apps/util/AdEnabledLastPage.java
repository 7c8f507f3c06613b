package com.torradex.apps.util;

/**
 * Base of a page that opens no further page: it has the banner, and its subclass may turn the
 * interstitial off.
 */
public abstract class AdEnabledLastPage extends AdEnabledPage {
}
