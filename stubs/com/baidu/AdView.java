// Stand-in for the ad SDK's AdView, which no registry serves: a plain grey placeholder where
// the ad would show. It loads no ads.
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(final Context context, final AdType type) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(50);
    }
}
