package xixi.utlis;

/**
 * The base of the music and sound players. isLock is the global mute: while it is set, no music
 * and no sound effect plays.
 */
public abstract class SoundClock {
	public static boolean isLock;
}
