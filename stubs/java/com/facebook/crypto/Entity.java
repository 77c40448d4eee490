// Stand-in for com.facebook.crypto.Entity (Facebook Conceal, whose native crypto cannot load on
// this JVM): names what a value belongs to; its bytes are bound into the ciphertext, so a value
// decrypts only with the entity it was encrypted with. The constructor keeps the old UTF-16 form of
// the name, create(..) the UTF-8 form, so the two are different entities.
package com.facebook.crypto;

import java.nio.charset.Charset;

public class Entity {
	private final byte[] bytes;

	/**
	 * @deprecated the old form; use {@link #create(String)}.
	 */
	@Deprecated
	public Entity(String name) {
		this(name.getBytes(Charset.forName("UTF-16")));
	}

	private Entity(byte[] bytes) {
		this.bytes = bytes;
	}

	public static Entity create(String name) {
		return new Entity(name.getBytes(Charset.forName("UTF-8")));
	}

	public byte[] getBytes() {
		return bytes;
	}
}
