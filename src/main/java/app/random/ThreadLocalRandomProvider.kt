/*
 * Supplies random values from the calling thread's ThreadLocalRandom.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : lu.a_2() {

    /**
     * until is exclusive, and from >= until throws IllegalArgumentException.
     */
    override fun e(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun f(): Random = ThreadLocalRandom.current()
}
