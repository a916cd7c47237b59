// Stand-in for MoPub's native ad error codes (ad service, not served): the blank ad never fails.
package com.mopub.nativeads;

public enum NativeErrorCode {
}
