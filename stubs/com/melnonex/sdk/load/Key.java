/* Stand-in for the ad SDK's copy of Glide's Key (com.melnonex.sdk.load): Glide 4.9.0's own (served). */
package com.melnonex.sdk.load;

public interface Key extends com.bumptech.glide.load.Key {
}
