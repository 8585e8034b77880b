/*
 * Stand-in for the Crystal Range Seekbar library (com.crystal:crystalrangeseekbar), which no
 * registry reachable here serves: the listener a range bar tells its chosen min and max.
 */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
