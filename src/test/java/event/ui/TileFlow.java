package event.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import start.PhoneSession;

/** Test support for the events, forum, knowledge and collections parts: the start command's lines played, the texts shown. */
public final class TileFlow {
    private TileFlow() {
    }

    public static void play(PhoneSession phone, String... lines) throws InterruptedException {
        for (String line : lines) phone.play(line);
    }

    /** The texts of the visible views on the top dialog, else the top screen, as `screen` prints them. */
    public static List<String> shown(PhoneSession phone) {
        View root = phone.current().getWindow().getDecorView();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                root = dialogs.get(i).getWindow().getDecorView();
                break;
            }
        }
        List<String> texts = new ArrayList<>();
        ArrayDeque<View> todo = new ArrayDeque<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString().trim());
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return texts;
    }
}
