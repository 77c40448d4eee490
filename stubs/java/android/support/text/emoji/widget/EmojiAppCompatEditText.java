// Stand-in for android.support.text.emoji.widget.EmojiAppCompatEditText (support-emoji-appcompat,
// not served here): the plain AppCompat EditText; emoji show with the system's font.
package android.support.text.emoji.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EmojiAppCompatEditText extends AppCompatEditText {
	public EmojiAppCompatEditText(Context context) {
		super(context);
	}

	public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
