/*
 * Shows a short toast on the application context, preferring the text that StringResources.lookup
 * returns for the message and falling back to the message itself. Empty messages show nothing, and
 * any exception is only printed.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.valneria.gogogo.goaplication.GoAalication;

public class ToastUtils {
    public static void show(String msg){
        try {
            Context context = GoAalication.getContext();
            if (TextUtils.isEmpty(msg)){
                return;
            }
            String lookup = StringResources.lookup(msg);
            if (!TextUtils.isEmpty(lookup)){
                Toast.makeText(context, lookup, Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
