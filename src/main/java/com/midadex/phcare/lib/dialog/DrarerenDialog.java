package com.midadex.phcare.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midadex.phcare.R;

public class DrarerenDialog {

    private final AlertDialog dialog;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final TextView close;
    private final FrameLayout content;
    private final Button okay;
    private final Button cancel;

    public DrarerenDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.drareren_dialog, null);
        icon = view.findViewById(R.id.dialog_icon);
        title = view.findViewById(R.id.dialog_title);
        message = view.findViewById(R.id.dialog_message);
        close = view.findViewById(R.id.dialog_close);
        content = view.findViewById(R.id.dialog_content);
        okay = view.findViewById(R.id.dialog_okay);
        cancel = view.findViewById(R.id.dialog_cancel);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMessage(CharSequence text) {
        message.setText(text);
        message.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void setIcon(Uri uri) {
        icon.setVisibility(View.VISIBLE);
        Glide.with(icon.getContext().getApplicationContext()).load(uri).placeholder(R.drawable.preload).into(icon);
    }

    public void setIcon(int resId) {
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(resId);
    }

    public void setView(View view) {
        content.addView(view);
    }

    public void setOkayButton(String text, View.OnClickListener listener) {
        setButton(okay, text, listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        setButton(cancel, text, listener);
    }

    public void configureDefaultButton(String text, View.OnClickListener listener) {
        setButton(close, text, listener);
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
