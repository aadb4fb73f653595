/*
 * Plain stand-in for the ad SDK's BDAdvanceFeedListener (com.melnonex.sdk; ad services not
 * rebuilt): only its AdInteractionListener type is used, and nothing calls it.
 */
package com.melnonex.sdk;

public interface BDAdvanceFeedListener {

    interface AdInteractionListener {
    }
}
