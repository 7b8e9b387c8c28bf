/*
 * Inserts one local contact named after the app, with the number stored under CONTACT_NO as its
 * work phone, as a single batch of three provider operations. The two data rows point back at the
 * raw contact that the first operation creates, so the order of the list matters. Each call adds a
 * new contact, and nothing checks for an existing one.
 */
package com.jalrerio.utils;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;

import com.jalrerio.R;

import java.util.ArrayList;

/**
 * Saves the support number (CONTACT_NO from the home answer) to the phone's contacts under the
 * app's name.
 */
public class ContactHelper {

    public void addContacts(Context context) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // A null account type and name make the raw contact a device-only one, not tied to a
        // synced account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // Back reference 0 fills RAW_CONTACT_ID with the id that operation 0 inserts.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, context.getString(R.string.app_name))
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, StaticDataHelper.getStringFromPreferences(context, "CONTACT_NO"))
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                .build());
        try {
            // Failures, such as a missing contacts permission, are caught and printed, so the
            // caller gets no sign that the contact was not saved.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
