// Stand-in for com.facebook.crypto.util.SystemNativeCryptoLibrary (Facebook Conceal, whose native
// crypto cannot load on this JVM): nothing to load, the stand-in Crypto uses javax.crypto.
package com.facebook.crypto.util;

public class SystemNativeCryptoLibrary {
}
