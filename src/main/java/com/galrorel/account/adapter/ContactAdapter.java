/*
 * Shows a list of contacts, one row per Contact with its name and phone number plus an invite
 * view, and reports which contact's invite view was tapped. createView inflates the row layout,
 * createHolder wraps it in a ViewHolder, and bindHolder fills the texts and installs the click
 * handler. The only state shared across rows is the callback set through setListener.
 */
package com.galrorel.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.galrorel.account.R;
import com.galrorel.account.bean.Contact;
import com.galrorel.common.adapter.base.ViewHolder;
import com.galrorel.common.adapter.base.ViewHolderListAdapter;
import com.galrorel.common.callback.ObjectCallback;

import java.util.List;

public class ContactAdapter extends ViewHolderListAdapter<Contact, ViewHolder> {

    /**
     * Optional, and read at click time, so a callback set after rows are bound still receives
     * taps.
     */
    private ObjectCallback listener;

    public ContactAdapter(Context context, List<Contact> data) {
        super(context, data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View createView(LayoutInflater inflater, Contact contact, int position) {
        return inflateView(R.layout.listitem_contacts);
    }

    @Override
    public ViewHolder createHolder(View convertView, Contact contact, int position) {
        ViewHolder holder = new ViewHolder(convertView);
        holder.getView(R.id.tvName);
        holder.getView(R.id.tvPhoneNo);
        holder.getView(R.id.tvInvite);
        return holder;
    }

    @Override
    public void bindHolder(ViewHolder holder, final Contact contact, int position) {
        holder.setText(R.id.tvName, contact.name);
        holder.setText(R.id.tvPhoneNo, contact.phoneNo);
        // Set again on every bind, replacing the previous handler, so a tap reports the contact of
        // the latest bind.
        holder.getView(R.id.tvInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) listener.onResult(contact);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setListener(ObjectCallback listener) {
        this.listener = listener;
    }
}
