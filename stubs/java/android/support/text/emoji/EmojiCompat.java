// Stand-in for android.support.text.emoji.EmojiCompat (support-emoji, not served here): init(..)
// only records the config; text passes through unchanged, shown with the system's emoji font.
package android.support.text.emoji;

public class EmojiCompat {
	private static volatile EmojiCompat instance;

	private final Config config;

	private EmojiCompat(Config config) {
		this.config = config;
	}

	public static EmojiCompat init(Config config) {
		if (instance == null) {
			synchronized (EmojiCompat.class) {
				if (instance == null) {
					instance = new EmojiCompat(config);
				}
			}
		}
		return instance;
	}

	public abstract static class Config {
		protected Config() {
		}
	}
}
