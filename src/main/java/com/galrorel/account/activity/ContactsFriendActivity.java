/*
 * Lists phone contacts and lets the user send an invite SMS to one. Each load and each SMS waits
 * on an asynchronous permission request. The wanted action is stored first, in pendingType plus
 * pendingSearch or selectedContact, and onGranted reads those fields to choose between
 * loadContacts and inviteContact. The list loads once at start, again unfiltered on every text
 * change, and filtered by name only on a search click.
 */
package com.galrorel.account.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galrorel.account.R;
import com.galrorel.account.R2;
import com.galrorel.account.adapter.ContactAdapter;
import com.galrorel.account.bean.Contact;
import com.galrorel.baseutilslibary.permission.PermissionSubscriber;
import com.galrorel.baseutilslibary.view.actionbar.ActionBarItem;
import com.galrorel.common.callback.ObjectCallback;
import com.galrorel.common.base.BaseActivity;
import com.galrorel.common.utils.ToastUtils;
import com.galrorel.common.widget.SearchText;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录好友
 */
@NBSInstrumented
public class ContactsFriendActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R2.id.tvSearch)
    TextView tvSearch;
    @BindView(R2.id.cetSearch)
    SearchText cetSearch;
    @BindView(R2.id.lvContacts)
    ListView lvContacts;
    /**
     * Created once in initData and handed to the adapter. loadContacts clears and refills this
     * same list, then notifies the adapter.
     */
    private List<Contact> contacts;
    private ContactAdapter contactAdapter;
    private String shareContent;
    /**
     * Set by the row callback and read only when SEND_SMS is granted.
     */
    private Contact selectedContact;

    private final String typeContact = "contact";
    private final String typeSms = "sms";
    /**
     * Read when a permission result arrives, not captured when the request is made. A request made
     * before an earlier result returns overwrites it, and the earlier grant then acts on the newer
     * value.
     */
    private String pendingType = typeContact;
    /**
     * Keyword for the next contact load, read when the READ_CONTACTS result arrives. Empty loads
     * the full list.
     */
    private String pendingSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    public void initView() {
        super.initView();
        getActionbar().setHomeAction(new ActionBarItem(R.mipmap.common_iv_src_back_black) {
            @Override
            public void onAction(View view) {
                // Back from the action bar logs its own event id, different from the hardware back
                // key in onKeyDown.
                mDatabaseDao.recordEvent(ContactsFriendActivity.this, "click", "pageMailList_btnComeBack");
                finish();
            }
        });
        setTitle(R.string.recommend_txt_contacts);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            // Stays null if the extra is absent. It is used as the SMS body.
            shareContent = getIntent().getStringExtra("share_content_sms");
        }
        contacts = new ArrayList<>();
        contactAdapter = new ContactAdapter(this, contacts);
        contactAdapter.setListener(new ObjectCallback() {
            @Override
            public void onResult(Object v) {
                // Storing the contact and type first lets onGranted send the invite once SEND_SMS
                // is granted. Denial only shows a toast.
                selectedContact = (Contact) v;
                pendingType = typeSms;
                requestPermission("短信", Manifest.permission.SEND_SMS);
            }

            @Override
            public void onResultPair(Object v1, Object v2) {

            }
        });
        lvContacts.setAdapter(contactAdapter);
        cetSearch.setOnSearchClickListener(new SearchText.OnSearchClickListener() {

            @Override
            public void onSearchClick(View v) {
                String search = cetSearch.getText().toString();
                // Each search click asks for READ_CONTACTS again. When granted, the list is
                // reloaded with names matching the keyword.
                pendingSearch = search;
                pendingType = typeContact;
                requestPermission("联系人", Manifest.permission.READ_CONTACTS);
            }
        });

        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field shows the tvSearch clear button and puts the SearchText into
                // its focused state. An empty field hides the button.
                if (!TextUtils.isEmpty(s)) {
                    tvSearch.setVisibility(View.VISIBLE);
                    cetSearch.onFocusChange(null, true);
                } else {
                    tvSearch.setVisibility(View.GONE);
                    cetSearch.onFocusChange(null, false);
                }

                String search = cetSearch.getText().toString();
                // Clearing the keyword means typing reloads the full list. For example, typing
                // "an" still shows everyone, and only a search click applies the filter.
                pendingSearch = null;
                pendingType = typeContact;
                requestPermission("联系人", Manifest.permission.READ_CONTACTS);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cetSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!cetSearch.searching && TextUtils.isEmpty(cetSearch.getText().toString())) {
                    cetSearch.focused = hasFocus;
                } else {
                    cetSearch.focused = hasFocus;
                }
                // Logs a focus or leave event each time the field's focus changes.
                if (hasFocus){
                    mDatabaseDao.recordEvent(ContactsFriendActivity.this, "focus", "pageMailList_textSearch");
                }else {
                    mDatabaseDao.recordEvent(ContactsFriendActivity.this, "leave", "pageMailList_textSearch");
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Emptying the text fires onTextChanged, which reloads the full contact list.
                cetSearch.setText("");
                cetSearch.clearFocus();
                cetSearch.onFocusChange(null, false);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Initial load. pendingSearch is still null, so onGranted loads every contact.
        pendingType = typeContact;
        requestPermission("联系人", Manifest.permission.READ_CONTACTS);
    }

    /**
     * 邀请朋友短信
     */
    private void inviteContact(Contact con) {
        mDatabaseDao.recordEvent(this, "click", "pageMailList_btnInvite");
        // An smsto: URI with ACTION_VIEW opens a messaging app addressed to the number, with
        // sms_body pre-filling the message.
        Uri uri = Uri.parse("smsto:" + con.phoneNo);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.putExtra("sms_body", shareContent);
        startActivity(it);
    }

    /**
     * 读取通讯录
     */
    private void loadContacts(String... args) {
        // Queries the Phone data table, which has one row per phone number, so a contact with two
        // numbers appears twice. With a keyword, display_name is matched by LIKE: "Li" becomes
        // "%Li%". The keyword is a bound argument, so any % or _ the user types also acts as a
        // wildcard. personId receives the row's _ID.
        List<Contact> loadContacts = new ArrayList<>();
        ContentResolver cr = getContentResolver();
        Cursor cursor;
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        if (args != null && args.length > 0) {
            String keyword = "%" + args[0] + "%";
            cursor = cr.query(uri, null, "display_name like ?", new String[]{keyword}, null);
        } else {
            cursor = cr.query(uri, null, null, null, null);
        }
        // A null cursor still clears the list below, so the screen shows no contacts.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contact.name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                contact.personId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                loadContacts.add(contact);
            }
            cursor.close();
        }
        contacts.clear();
        contacts.addAll(loadContacts);
        contactAdapter.notifyDataSetChanged();

    }

    /**
     * The hardware back key logs a separate event, finishes the screen and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDatabaseDao.recordEvent(this, "click", "pageMailList_btnComeBack1");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 动态请求权限
     *
     * @param permissions 所需要的权限数组
     */
    private void requestPermission(final String type, String... permissions) {
        getRxPermissions().b(permissions)
                .subscribe(new PermissionSubscriber(new PermissionSubscriber.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (typeContact.equals(pendingType)) {
                            if (TextUtils.isEmpty(pendingSearch)) {
                                loadContacts();
                            } else {
                                loadContacts(pendingSearch);
                            }
                        } else if (typeSms.equals(pendingType)) {
                            inviteContact(selectedContact);
                        }
                    }

                    @Override
                    public void onDenied(String denied) {
                        // The toast tells the user the permission is disabled and to enable it in
                        // the permission settings.
                        ToastUtils.show(ContactsFriendActivity.this, type + "权限已被禁止,若有需要，请前往权限列表手动设置");
                    }
                }));
    }

    /**
     * This and the next three lifecycle overrides report the class name to the monitoring agent
     * before calling super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
