/*
 * Builds the "more" list from injected settings, shows version labels and a logout entry, and
 * hides an easter egg behind fast taps on the version labels. buildList wires everything: it finds
 * the confetti container, scales the egg bitmaps, and sets the click listeners that feed
 * onVersionTapped. Three taps within 500 ms call launchConfetti, which allows at most one run per
 * 3 s. Each run builds a ConfettiManager that asks this fragment for every confetto through
 * generateConfetto. loadContent loads nothing and only posts that the data is loaded.
 */
package de.jaltavo.app.ui.more;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.util.GenericListFragment;
import de.jaltavo.app.ui.util.ListElement;
import de.jaltavo.core.events.DataLoadedEvent;
import de.jaltavo.core.util.UiUtil;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * This fragment shows a list of further items, the app version and a logout entry.
 */
public class MoreFragment extends GenericListFragment implements ConfettoGenerator {

  private static final long LAUNCH_DEBOUNCE_TIME = 3000L;
  private static final int TAP_TIMESPAN = 500;
  /**
   * EGG_AMOUNT sizes both the tap history and the bitmap array, so it is also the number of taps
   * required. setupEasterEggs fills exactly three slots.
   */
  private static final int EGG_AMOUNT = 3;

  /**
   * Starts at 0, so the first launch passes the debounce check as soon as uptime has reached 3000
   * ms.
   */
  private long lastConfettiTime;
  private long[] tapTimestamps;
  @Inject MoreSettings moreSettings;

  private Bitmap[] confettiBitmaps;
  private Random random;
  private int eggSize;
  private int velocityMin;
  private int velocityMax;
  private ViewGroup container2;

  public MoreFragment() {
    tapTimestamps = new long[EGG_AMOUNT];
    confettiBitmaps = new Bitmap[EGG_AMOUNT];
    random = new Random();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_more;
  }

  @Override
  protected void injectGraph(PBGraph graph) {
    graph.inject(this);
  }

  @Override
  public int getOmnitureViewId() {
    return R.string.adb_more_overview;
  }

  @Override
  protected List<ListElement> createElements() {
    // Dereferences moreSettings, so it needs the injection done through injectGraph.
    return moreSettings.getElements();
  }

  @Override
  protected void buildList(View view) {
    super.buildList(view);
    container2 = view.findViewById(R.id.ee_container);
    // Must run before any tap can launch confetti, since generateConfetto reads the bitmaps
    // created here.
    setupEasterEggs();

    final TextView versionName = view.findViewById(R.id.versionname);
    versionName.setText(getString(R.string.appversion_name, "3.4.1"));
    //only on interaction of the text view
    versionName.setOnClickListener(v -> onVersionTapped());

    final TextView versionAdditionalInfo = view.findViewById(R.id.versionadditionalinfo);
    versionAdditionalInfo.setText(getString(R.string.appversion_additional, "build 680044455-03ca02c50"));
    //only on interaction of the text view
    versionAdditionalInfo.setOnClickListener(v -> onVersionTapped());

    //add a click listener to show the logout dialog
    final View logoutView = view.findViewById(R.id.ve_logout);
    logoutView.setOnClickListener(v -> LogoutDialogFragment.newInstance().show(getFragmentManager(), LogoutDialogFragment.class.getCanonicalName()));
  }

  private void setupEasterEggs() {
    eggSize = UiUtil.dpToPx(72);
    velocityMin = UiUtil.dpToPx(50);
    velocityMax = UiUtil.dpToPx(200);
    confettiBitmaps[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.easter_egg1), eggSize, eggSize, false);
    confettiBitmaps[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.easter_egg2), eggSize, eggSize, false);
    confettiBitmaps[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.easter_egg3), eggSize, eggSize, false);
  }

  @Override
  public void loadContent() {
    // Nothing is fetched; the event is posted at once with the current visibility hint.
    EventBus.getDefault().post(new DataLoadedEvent(getUserVisibleHint()));
  }

  private void onVersionTapped() {
    // shift old timestamps down the array to make space for the new timestamp
    System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.length - 1);
    // Example: taps at 1000, 1200 and 1400 ms leave [1000, 1200, 1400]. The check below compares
    // the oldest value, 1000, with about 1400 - 500 = 900, so confetti launches. Taps at 1000,
    // 1600 and 1700 fail because 1000 < 1200. Until three taps are recorded the oldest slot is 0,
    // which fails once uptime exceeds 500 ms.
    tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();

    // for this to work, nr of value slots must be at least 2
    if (tapTimestamps[0] >= (SystemClock.uptimeMillis() - TAP_TIMESPAN)) {
      launchConfetti(container2);
    }
  }

  private void launchConfetti(ViewGroup container) {
    // Emission lasts LAUNCH_DEBOUNCE_TIME as well, so a new run cannot start while the previous
    // one is still emitting.
    if (SystemClock.uptimeMillis() - LAUNCH_DEBOUNCE_TIME >= lastConfettiTime) {
      ConfettiManager confettiManager = createConfettiManager(container);
      confettiManager.setNumInitialCount(0).setEmissionDuration(LAUNCH_DEBOUNCE_TIME).setEmissionRate(15.0f).animate();
      lastConfettiTime = SystemClock.uptimeMillis();
    }
  }

  private ConfettiManager createConfettiManager(ViewGroup container) {
    // The source is a vertical line at x = -eggSize spanning the container's height at launch
    // time, so eggs start just past the left edge, fully hidden.
    ConfettiSource confettiSource = new ConfettiSource(-eggSize, 0, -eggSize, container.getHeight());
    return new ConfettiManager(getActivity(), this, confettiSource, container).setVelocityX(velocityMax, velocityMin)
               .setVelocityY(0.0f, velocityMin)
               .setRotationalVelocity(0.0f, 10.0f)
               .setTouchEnabled(true);
  }

  @Override
  public Confetto generateConfetto(Random random) {
    // The index is drawn from this.random, not from the argument, so each of the three bitmaps has
    // equal odds.
    final Bitmap bitmap = confettiBitmaps[this.random.nextInt((confettiBitmaps.length))];
    return new BitmapConfetto(bitmap);
  }
}
