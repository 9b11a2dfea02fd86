/*
 * Each tap replaces the spinner's own picker with a full-screen dialog: a search box above a list
 * backed by SearchAdapter. SearchAdapter reads every row's text once from the spinner's adapter.
 * It keeps the adapter positions of the rows that match the search, and draws each shown row with
 * the original adapter. A tap maps the list position back to the adapter position, sets it on the
 * spinner and closes the dialog.
 */
package com.ralvotra.visa.visa_app.SpinnerSearchable;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.ralvotra.visa.visa_app.R;

import java.util.ArrayList;

/**
 * Spinner whose click opens a dialog with a search box over the adapter's rows. A row matches when
 * the text of its R.id.name view (or its first TextView) contains the typed text, ignoring case.
 * Tapping a row selects that position, so the OnItemSelectedListener gets the chosen row as usual.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        // MODE_DIALOG only picks the built-in popup style. performClick below never calls the base
        // version, so that popup is not shown.
        super(context, MODE_DIALOG);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        // Layout inflation calls this constructor. spinnerStyle keeps the normal spinner look.
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    @Override
    public boolean performClick() {
        final Context context = getContext();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 8 dp to pixels: a density of 2.0 gives 16 px of padding on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        EditText et_search = new EditText(context);
        et_search.setHint("Search");
        et_search.setSingleLine(true);
        layout.addView(et_search, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        // A height of 0 with weight 1 gives the list all the space left under the search box.
        layout.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // A new SearchAdapter is built on every tap. Rows added to the spinner's adapter since the
        // last open are therefore included.
        final SearchAdapter searchAdapter = new SearchAdapter(getAdapter(), list);
        list.setAdapter(searchAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts only the filtered rows, so it is mapped back. With positions [1,
                // 2], tapping the first shown row selects adapter position 1.
                setSelection(searchAdapter.positions.get(position));
                dialog.dismiss();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every change of the text, one keystroke at a time.
                searchAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialog.setContentView(layout);
        dialog.show();
        // Stretches the dialog window to fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * Shows the rows of the spinner's adapter whose text matches the search. positions holds the
     * adapter position of each shown row.
     */
    class SearchAdapter extends BaseAdapter {
        SpinnerAdapter adapter;
        ArrayList<String> texts = new ArrayList<String>();
        ArrayList<Integer> positions = new ArrayList<Integer>();

        /**
         * A null adapter leaves texts empty, so the list shows no rows whatever is typed.
         */
        SearchAdapter(SpinnerAdapter adapter, ViewGroup parent) {
            this.adapter = adapter;
            if (adapter != null) {
                // The row texts are read once, from the adapter's own row views.
                View row = null;
                for (int i = 0; i < adapter.getCount(); i++) {
                    // The previous row view is passed back for reuse; its text is copied out
                    // before the next call can overwrite it.
                    row = adapter.getView(i, row, parent);
                    texts.add(rowText(row).toLowerCase());
                }
            }
            // An empty search matches every row, because every string contains "". The dialog
            // therefore opens with the full list.
            filter("");
        }

        void filter(String search) {
            // Both sides are lower-cased with the default locale. With texts ["india",
            // "indonesia", "oman"], the search "IND" gives positions [0, 1].
            String st_search = search.toLowerCase();
            positions.clear();
            for (int i = 0; i < texts.size(); i++) {
                if (texts.get(i).contains(st_search)) {
                    positions.add(i);
                }
            }
            notifyDataSetChanged();
        }

        String rowText(View row) {
            // R.id.name is preferred. Rows without it fall back to the first TextView found. Rows
            // with no TextView count as "" and show only while the search box is empty.
            View name = row.findViewById(R.id.name);
            if (name instanceof TextView) {
                return ((TextView) name).getText().toString();
            }
            TextView first = firstTextView(row);
            return first == null ? "" : first.getText().toString();
        }

        /**
         * Searches depth-first: a view's children are searched in order before its later siblings.
         */
        TextView firstTextView(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView found = firstTextView(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return positions.size();
        }

        @Override
        public Object getItem(int position) {
            // The item and the id are both the adapter position of the shown row.
            return positions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return positions.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are drawn by the spinner's own adapter at the mapped position, so they look
            // just as in the spinner.
            return adapter.getView(positions.get(position), convertView, parent);
        }
    }
}
