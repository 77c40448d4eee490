// Stand-in for android.support.text.emoji.bundled.BundledEmojiCompatConfig (support-emoji-bundled,
// not served here): the config handed to EmojiCompat.init; it loads no emoji font.
package android.support.text.emoji.bundled;

import android.content.Context;
import android.support.text.emoji.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
	public BundledEmojiCompatConfig(Context context) {
	}
}
