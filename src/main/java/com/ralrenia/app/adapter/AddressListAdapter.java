/*
 * Shows the address list it is given and reads it directly, so callers that change the list must
 * notify the adapter. onBindViewHolder fills a row, builds the joined address text once, and gives
 * it to both the row and the listener result. Both click handlers use OnMultiClickListener and
 * capture the entry bound at that time.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.AddressActivity;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.AddressListBean;

import java.util.List;

/**
 * Shipping address rows: receiver, phone, the full address and a 默认 mark for the default one.
 * A tap on the row hands the address back through the listener; the edit mark opens
 * AddressActivity for that address (updateId).
 */
public class AddressListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference; getItemCount reads its size on every call.
     */
    private List<AddressListBean.DataList> list_address;
    /**
     * Optional; when it is not set, tapping a row does nothing.
     */
    private OnAddressOnClickListen addressOnClickListen;

    public AddressListAdapter(Context context, List<AddressListBean.DataList> list_address) {
        this.context = context;
        this.list_address = list_address;
    }

    public void setAddressOnClickListen(OnAddressOnClickListen addressOnClickListen) {
        this.addressOnClickListen = addressOnClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        final AddressListBean.DataList dataList = list_address.get(position);
        // Province, city and district come as separate fields; the row and the result show them
        // joined in front of the street address.
        final String addressStr = joinAddress(dataList);
        viewHolder.tv_address_name.setText(dataList.getName());
        viewHolder.tv_address_phone.setText(dataList.getPhone());
        viewHolder.tv_address_detail.setText(addressStr);
        // Only the value 1 shows the mark; the GONE branch also resets recycled rows that showed
        // it before.
        viewHolder.tv_address_default.setVisibility(dataList.getIsDefault() == 1 ? View.VISIBLE : View.GONE);

        viewHolder.ll_address_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (addressOnClickListen != null) {
                    addressOnClickListen.resultAddress(addressStr, dataList.getName(), dataList.getPhone(), dataList.getId());
                }
            }
        });
        viewHolder.iv_address_edit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The edit screen receives the address id under "updateId".
                context.startActivity(new Intent(context, AddressActivity.class).putExtra("updateId", dataList.getId()));
            }
        });
    }

    /**
     * Blank parts are skipped, so a missing city just drops out; if every part is blank the result
     * is an empty string.
     */
    private String joinAddress(AddressListBean.DataList dataList) {
        StringBuilder builder = new StringBuilder();
        String[] parts = {dataList.getProvince(), dataList.getCity(), dataList.getDistrict(), dataList.getAddress()};
        for (String part : parts) {
            if (!StringUtils.isBlank(part)) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return list_address.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_address_root)
        LinearLayout ll_address_root;
        @BindView(R.id.tv_address_name)
        TextView tv_address_name;
        @BindView(R.id.tv_address_phone)
        TextView tv_address_phone;
        @BindView(R.id.tv_address_default)
        TextView tv_address_default;
        @BindView(R.id.tv_address_detail)
        TextView tv_address_detail;
        @BindView(R.id.iv_address_edit)
        ImageView iv_address_edit;

        public AddressViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class generated for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAddressOnClickListen {
        /**
         * Receives the joined address text plus the receiver's name, phone and the address id.
         */
        void resultAddress(String addressStr, String name, String phone, int id);
    }
}
