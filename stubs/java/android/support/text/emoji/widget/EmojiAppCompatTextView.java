// Stand-in for android.support.text.emoji.widget.EmojiAppCompatTextView (support-emoji-appcompat,
// not served here): the plain AppCompat TextView; emoji show with the system's font.
package android.support.text.emoji.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class EmojiAppCompatTextView extends AppCompatTextView {
	public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
