// Stand-in for com.facebook.crypto.exception.KeyChainException (Facebook Conceal, whose native
// crypto cannot load on this JVM): the key chain could not give a usable key.
package com.facebook.crypto.exception;

public class KeyChainException extends Exception {
	public KeyChainException(String message, Throwable cause) {
		super(message, cause);
	}
}
