// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

/**
 * Any Audience Network ad unit; passed back to the listeners.
 */
public interface Ad {
}
