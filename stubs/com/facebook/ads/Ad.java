// Stand-in for Audience Network's Ad: the type every ad callback hands back.
package com.facebook.ads;

public interface Ad {
}
