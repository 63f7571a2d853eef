/*
 * Shows a filterable list of template strings in the keyboard and hands a tapped one to the input
 * method service. The constructor stores one list as both the full set and the shown set.
 * ItemFilter scans the full set for case-insensitive prefix matches, then swaps the shown set in
 * publishResults and refreshes the list. getCount, getItem and getView all read the shown set, so
 * positions refer to the latest filter result. Each filter pass also records its query in
 * Utils.tempTemplateItem, and an empty result calls the service's templateAddFunction.
 */
package com.pelvotro.keyboardforiphone13.YAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.pelvotro.keyboardforiphone13.CustomKeyBoardView.SimpleIME;
import com.pelvotro.keyboardforiphone13.R;
import com.pelvotro.keyboardforiphone13.common.CustomTextView;
import com.pelvotro.keyboardforiphone13.common.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class TemplateAdapter extends BaseAdapter implements Filterable {
    /**
     * Rows currently shown; it starts as the same list object as labels and is replaced, not
     * edited, by each filter result.
     */
    public ArrayList<String> filteredData = new ArrayList<>();
    public Context mContext;
    public ItemFilter mItemFilter;
    /**
     * Full template list that every filter pass searches; filtering never changes it.
     */
    public ArrayList<String> labels = new ArrayList<>();
    private LayoutInflater infalter;

    @SuppressLint("WrongConstant")
    public TemplateAdapter(Context mContext, ArrayList<String> arrayList) {
        this.labels = arrayList;
        this.mContext = mContext;
        this.filteredData = arrayList;
        this.infalter = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mItemFilter = new ItemFilter();
    }

    @Override
    public int getCount() {
        return this.filteredData.size();
    }

    @Override
    public String getItem(int i) {
        return this.filteredData.get(i);
    }

    @Override
    public Filter getFilter() {
        return this.mItemFilter;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("WrongConstant")
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // A row is inflated only when no recycled view is offered; the holder stored as the
            // tag lets a reused row skip the findViewById lookups.
            view = this.infalter.inflate(R.layout.template_item, null);
            viewHolder.textView = view.findViewById(R.id.textView1);
            viewHolder.llItem = view.findViewById(R.id.llItem);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textView.setText(this.filteredData.get(i));
        // Both branches set a background so a recycled row never keeps the stripe of its previous
        // position.
        if (i % 2 == 0) {
            viewHolder.llItem.setBackgroundResource(R.drawable.custom_key4);
        } else {
            viewHolder.llItem.setBackgroundColor(-1);
        }
        // A new listener per bind captures the current position, so a recycled row sends its new
        // text when tapped.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                ((SimpleIME) SimpleIME.ims).onTemplateItemClick(TemplateAdapter.this.getItem(i));
                SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    public class ViewHolder {
        public CustomTextView textView;
        public LinearLayout llItem;

        public ViewHolder() {
        }
    }

    public class ItemFilter extends Filter {
        private ItemFilter() {
        }

        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Lowercasing both sides with Locale.US makes the match case-insensitive; one leading
            // space is dropped, so " he" matches "Hello", but "  he" still keeps one space.
            String query = charSequence.toString().toLowerCase(Locale.US);
            if (query.startsWith(" ")) {
                query = query.substring(1, query.length());
            }
            Utils.tempTemplateItem = query;
            Filter.FilterResults filterResults = new Filter.FilterResults();
            ArrayList<String> labels = TemplateAdapter.this.labels;
            int size = labels.size();
            // Matches keep the original casing and order of labels; an empty query matches every
            // label.
            ArrayList<String> matches = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String label = labels.get(i);
                if (label.toLowerCase(Locale.US).startsWith(query)) {
                    matches.add(label);
                }
            }
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Zero matches triggers templateAddFunction before the list is redrawn with the empty
            // result.
            TemplateAdapter.this.filteredData = (ArrayList) filterResults.values;
            if (TemplateAdapter.this.filteredData.size() == 0) {
                ((SimpleIME) SimpleIME.ims).templateAddFunction();
            }
            TemplateAdapter.this.notifyDataSetChanged();
        }
    }
}
