/*
 * Sizes and fills a MsgView tab badge through its RelativeLayout params, scaling dp values by the
 * display density.
 */
package app.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeViewHelper {

    public static void setBadgeSize(MsgView msgView, int size){

        if(msgView == null){
            return;
        }

        // Assumes the badge's parent gives RelativeLayout params; params of another type throw a
        // ClassCastException.
        RelativeLayout.LayoutParams lytp=(RelativeLayout.LayoutParams) (msgView.getLayoutParams());
        lytp.width = size;
        lytp.height = size;
        msgView.setLayoutParams(lytp);
    }

    public static void setBadgeCount(MsgView msgView,int count){

        if(msgView == null){
            return;
        }

        RelativeLayout.LayoutParams lytp= (RelativeLayout.LayoutParams)msgView.getLayoutParams();
        DisplayMetrics dm=msgView.getResources().getDisplayMetrics();
        // The badge is made visible for every count, including zero.
        msgView.setVisibility(View.VISIBLE);

        // Zero or negative counts become a 5dp dot with no text or stroke; at density 3 that is a
        // 15px square.
        if(count<=0){ //set empty style

            msgView.setStrokeWidth(0);
            msgView.setText("");
            lytp.width=(int) (5*dm.density);
            lytp.height=(int) (5*dm.density);
            msgView.setLayoutParams(lytp);

        }else{

            // Every positive count uses an 18dp height.
            lytp.height=(int) (18*dm.density);

            if(count>0&&count<10){//single number

                // Counts from 1 to 9 get an 18dp square.
                lytp.width=(int) (18*dm.density);
                msgView.setText(count+"");

            }else if(count>9&&count<100){ //two numbers

                // Counts from 10 to 99 wrap their text, with 6dp padding on each side.
                lytp.width=RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (dm.density*6), 0, (int) (dm.density*6), 0);
                msgView.setText(count+"");

            }else{//more than two numbers
                // Counts of 100 or more show the capped text "99+".
                lytp.width=RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int)(dm.density*6), 0, (int) (dm.density*6), 0);
                msgView.setText("99+");
            }

            msgView.setLayoutParams(lytp);
        }
    }
}
