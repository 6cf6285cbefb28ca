/*
 * Supplies the main screen's tab pages to a ViewPager. FragmentStatePagerAdapter calls getItem
 * only when a page needs a fragment. It can destroy fragments that are off screen and keep just
 * their saved state, so each call must build a new instance.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.HistoryFragment;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.PlaylistFragment;
import com.alvobex.jignesh.dada.live.katha.and.video.latest.fragments.RecentFragment;

public final class VideoPagerAdapter extends FragmentStatePagerAdapter {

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

        // Positions 0, 1 and 2 map to the three fragments, and any other position returns null.
        // The count passed in must therefore stay at 3 or less.
        switch (position) {
            case 0:
                return new RecentFragment();

            case 1:
                return new PlaylistFragment();

            case 2:
                return new HistoryFragment();
            default:
                return null;
        }
    }

}
