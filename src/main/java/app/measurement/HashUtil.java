package app.measurement;

public final class HashUtil {
    // Scrambles the value with the MurmurHash3 mixing constants.
    public static int mixHash(int i) {
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }
}
