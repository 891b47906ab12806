/*
 * Page-change callback that overrides nothing, so ViewPager2 events reach only the empty default
 * methods.
 */
package com.brivono.finder.torres.main

import androidx.viewpager2.widget.ViewPager2

class TrackPageChangeCallback : ViewPager2.OnPageChangeCallback()
