package de.jaltavo.core.tracking.tile;

/**
 * Posted on the {@link de.greenrobot.event.EventBus} when the viewed feed tiles have been tracked
 * or tile tracking is resumed.
 */
public class TileTrackEvent {

}
