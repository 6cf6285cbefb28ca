package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.llllllll3;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.lllllllllll1;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.lllllllllll2;

/**
 * Three fixed pages. Their position order must match the tab order in mmmmmmmain.
 */
public final class VideoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Set from the tab count. getItem only covers positions 0 to 2.
     */
    int count;


    public VideoPagerAdapter(FragmentManager fm, int numberoftabs) {
        super(fm);
        this.count = numberoftabs;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new lllllllllll1();

            case 1:
                return new lllllllllll2();

            case 2:
                return new llllllll3();
            default:
                // Any position above 2 gets null, so count must not exceed 3.
                return null;
        }
    }

}
