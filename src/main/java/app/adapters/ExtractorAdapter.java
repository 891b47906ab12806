/*
 * Bundles several single-method callbacks into one final class, and its int kind, fixed at
 * construction, chooses a branch only in fromBundle. The other overrides ignore kind. apply turns
 * a Cursor into a list of built ConsentPayload objects by reading columns 1 to 3 of each row. The
 * static helpers append to string builders, finish a vector path, or hand a built message to
 * aa_2.a.
 */
package app.adapters;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.applovin.exoplayer2.b.d_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.c;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.mbridge.msdk.foundation.tools.aa_2;
import com.vungle.ads.internal.util.e;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import payload.ConsentPayload;
import payload.PayloadBuilders;

import provider.Provider;
import provider.ProviderSource;

import runtime.EventRuntime;

public final class ExtractorAdapter implements g_2.a_2, l_2, e.a_2, ProviderSource.Handler, EventRuntime.Function {
    public final int kind;

    public ExtractorAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final void handle(Provider provider) {
        // Intentionally empty.
    }

    @Override
    public final Object apply(Object obj) {
        // Walks the cursor from its current position to the end, building one payload per row, so
        // a cursor already past its last row yields an empty list. Columns are read by index and
        // column 0 is never read, so the query must put the name at 1, an int level at 2 and
        // Base64 text at 3.
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            ConsentPayload.Builder builder = PayloadBuilders.newBuilder();
            builder.setName(cursor.getString(1));
            builder.level = mapping.LevelMapping.fromValue(cursor.getInt(2));
            String string = cursor.getString(3);
            // A null column leaves data null rather than an empty array. Flag 0 is Base64.DEFAULT,
            // and text that is not valid Base64 makes decode throw IllegalArgumentException.
            builder.data = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public final h_2[] createExtractors() {
        return c.a();
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            // Only kind 4 takes this branch, and every other value falls to the default.
            case 4:
                return d_2.a(bundle);
            default:
                return ba_2.c.a(bundle);
        }
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return e.a(inputStream);
    }

    @Override
    public final h_2[] a(Uri uri, Map map) {
        // Passes this instance itself along with the uri and map.
        return b0_2.a(this, uri, map);
    }

    public static float scaleOffset(float f, float f2, float f3, float f4) {
        // For example, (2, 3, 4, 1) gives 2*3/4+1 = 2.5. A zero f3 yields infinity or NaN rather
        // than an exception, as float division does.
        return f * f2 / f3 + f4;
    }

    public static String appendLong(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        // Returns the whole buffer, not just the appended part, and sb keeps it too: sb "a", j 5
        // and c ',' give "a5,".
        return sb.toString();
    }

    public static String appendString(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder appendIntAndString(StringBuilder sb, int i, String str, StringBuffer stringBuffer, String str2) {
        sb.append(i);
        sb.append(str);
        // sb is not reset after its full text is copied, so with sb "x", i 3 and str "y",
        // stringBuffer gains "x3y" and sb still holds it.
        stringBuffer.append(sb.toString());
        return new StringBuilder(str2);
    }

    public static List buildPathNodes(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.reflectiveCurveToRelative(f, f2, f3, f4);
        // Closing after the curve makes the close node the last entry of the returned list.
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void logMessage(int i, String str, String str2) {
        // str comes first and i is appended to it, so "n=" with 7 becomes "n=7", which is passed
        // as the second argument after str2.
        aa_2.a(str2, new StringBuilder(str).append(i).toString());
    }
}
