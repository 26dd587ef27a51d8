/*
 * Shows the horoscope signs in a RecyclerView built in code. At start it scrolls to the sign
 * stored as pinned in AppSettings when that index is in range. A row tap starts
 * HoroscopeDetailActivity for a result, passing the tapped index and the whole list; an OK result
 * carries the index to scroll back to. A pin toggle redraws every row.
 */
package com.zb.sph.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zb.sph.app.activity.HoroscopeDetailActivity;
import com.zb.sph.app.adapter.HoroscopeListRecyclerAdapter;
import com.zb.sph.app.model.Horoscope;
import com.zb.sph.app.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The horoscope list of HoroscopeActivity. It opens at the pinned sign; a tap opens the signs'
 * pages at that sign, and the list scrolls to the page the reader comes back from.
 */
public class HoroscopeFragment extends BaseFragment {

    private static final int REQUEST_DETAIL = 1;

    private ArrayList<Horoscope> horoscopes;
    private RecyclerView recyclerView;

    public static HoroscopeFragment newInstance(List<Horoscope> horoscopes) {
        Bundle args = new Bundle();
        // The bundle needs an ArrayList, so the list is copied into one; null becomes an empty
        // list.
        args.putParcelableArrayList("horoscope.list", horoscopes == null ? new ArrayList<>() : new ArrayList<>(horoscopes));
        HoroscopeFragment fragment = new HoroscopeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        horoscopes = getArguments() == null ? null : getArguments().getParcelableArrayList("horoscope.list");
        // Missing arguments or a missing list fall back to an empty list, so later size checks and
        // the adapter never see null.
        if (horoscopes == null) horoscopes = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        HoroscopeListRecyclerAdapter adapter = new HoroscopeListRecyclerAdapter(inflater.getContext(), horoscopes,
                this::openDetail, position -> recyclerView.getAdapter().notifyDataSetChanged());
        recyclerView.setAdapter(adapter);
        int pinned = AppSettings.getPinnedHoroscope();
        // An index outside 0..size-1, such as a negative one or one past the end of a shorter
        // list, leaves the list at its top.
        if (pinned >= 0 && pinned < horoscopes.size()) recyclerView.scrollToPosition(pinned);
        return recyclerView;
    }

    private void openDetail(int position) {
        Intent intent = new Intent(getActivity(), HoroscopeDetailActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("horoscope.list", horoscopes);
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // recyclerView is null when no view has been created; a result without a "position" extra
        // scrolls to 0.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK && data != null && recyclerView != null) {
            recyclerView.scrollToPosition(data.getIntExtra("position", 0));
        }
    }
}
