/*
 * A dialog that lists strings in a ListView, lets the user highlight one row and reports the
 * choice through ISelectedListener. The constructor inflates the layout and wires the buttons and
 * row taps. A row tap only stores its position in the inner Adapter, which redraws with highlight
 * colours. OK passes the highlighted string to the listener, which decides whether the dialog
 * closes; Cancel passes null and always closes; the close icon closes without any callback.
 * setList clears the selection, so setDefaultValue only works when called after setList.
 */
package com.dravenix.pro.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.R;

import java.util.ArrayList;

public class ListDialog extends Dialog implements View.OnClickListener
{
    private ISelectedListener selectedListener;
    private ListView listView;
    private Adapter adapter;
    private Button btnCancel,btnOK;
    private TextView title;
    private Context context;
    private ImageView btnClose;

    public ListDialog(Context context)
    {
        super(context);

        // Android requires window features to be requested before content is added, so this must
        // stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_view);

        this.context = context;
        adapter = new Adapter();

        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);

        title = (TextView) findViewById(R.id.tv_dialog_title);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnClose = (ImageView)findViewById(R.id.iv_dialog_close);
        btnOK = (Button) findViewById(R.id.btn_ok);

        btnClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Selecting a row only records and highlights it; nothing is reported until OK is
                // pressed.
                adapter.setSelectedIndex(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    public void setList(ArrayList<String> values)
    {
        adapter.setValues(values);
    }

    /**
     * Builds the list in descending order with both ends included, e.g. start 1 and end 3 gives
     * "3", "2", "1"; if end is below start the list is empty.
     */
    public void setList(int start, int end)
    {
        ArrayList<String> values = new ArrayList<String>();
        while (end >= start)
        {
            values.add(String.valueOf(end));
            end--;
        }
        setList(values);
    }

    /**
     * Linear search for the first row equal to value; with no match, or a null value, the current
     * selection is left unchanged.
     */
    public void setDefaultValue(String value)
    {
        if(adapter.getValues() != null)
        {
            for(int i=0;i<adapter.getValues().size();i++)
            {
                if(adapter.getItem(i).equals(value))
                {
                    adapter.setSelectedIndex(i);
                    return;
                }
            }
        }
    }

    public void setTitle(String stitle)
    {
        title.setText(stitle);
    }

    public void setSelectedListener(ISelectedListener listener)
    {
        this.selectedListener = listener;
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.btn_ok)
        {
            // With a listener and a selection, the listener's return value decides: true
            // dismisses, false keeps the dialog open. With no listener or no selection, OK simply
            // dismisses without a callback.
            if(selectedListener != null && adapter.getSelectedIndex() >= 0)
            {
                if(selectedListener.onSelected(adapter.getItem(adapter.getSelectedIndex())))
                {
                    dismiss();
                }
            }
            else
            {
                dismiss();
            }
        }
        else if(v.getId() == R.id.btn_cancel)
        {
            if(selectedListener != null)
            {
                // Null tells the listener this was a cancel rather than a pick; its return value
                // is ignored here.
                selectedListener.onSelected(null);
            }
            dismiss();
        }
        else if(v.getId() == R.id.iv_dialog_close)
        {
            // The close icon dismisses without notifying the listener.
            dismiss();
        }
    }

    /**
     * Holds the row strings and the highlighted position, where -1 means no row is selected.
     */
    class Adapter extends BaseAdapter
    {
        public ArrayList<String> getValues()
        {
            return values;
        }

        public ArrayList<String> values = new ArrayList<>();
        private int selectedIndex = -1;

        @Override
        public int getCount()
        {
            // values can become null through setValues, so the count falls back to 0.
            return values != null ? values.size() : 0;
        }

        @Override
        public String getItem(int position)
        {
            return values != null ? values.get(position) : null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                // Rows are recycled; the inflated item layout's root must be a TextView because of
                // the cast below.
                convertView = View.inflate(context, R.layout.item_list_dialog, null);
            }

            TextView textView = (TextView)convertView;
            textView.setText(getItem(position));

            // Both branches set colours because a recycled row may still carry the highlight from
            // its previous position.
            if(selectedIndex == position)
            {
                convertView.setBackgroundColor(context.getResources().getColor( R.color.color_e7f3fb));
                textView.setTextColor(context.getResources().getColor( R.color.color_1587cd));
            }
            else
            {
                convertView.setBackgroundColor(context.getResources().getColor( R.color.color_ffffff));
                textView.setTextColor(context.getResources().getColor( R.color.color_3a4a5e));
            }

            return convertView;
        }

        public void setValues(ArrayList<String> values)
        {
            this.values = values;
            // The old index could point at a different or out-of-range row in the new list, so the
            // selection is cleared.
            selectedIndex = -1;
            notifyDataSetChanged();
        }

        public void setValues(ArrayList<String> values,int selectedIndex)
        {
            this.values = values;
            // The caller must pass an index that is valid for the new list, or -1.
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex()
        {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex)
        {
            this.selectedIndex = selectedIndex;
            // Redrawing is needed so the highlight moves to the new row.
            notifyDataSetChanged();
        }
    }

    public interface ISelectedListener
    {
        /**
         * Returning true lets OK dismiss the dialog; a null argument means the user cancelled.
         */
        boolean onSelected(String vaule);
    }
}
