/*
 * Uses the same chain shape as CottonCandyFilterGroup: softGlow, preLic, blurFilter, a
 * ToneCurveFilter, licGroupFilter, then the fairy_tale LUT. Here softGlow takes (1, 4f, 0.01f) and
 * the main line sigma is fixed at 8. FUZINESS reaches only licGroupFilter, and every other ID goes
 * to the LutFilter.
 */
package app.filter.presets;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.effect.ToneCurveFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class FairyTaleFilterGroup extends project.android.imageprocessing.a.b_2{
    LicGroupFilter licGroupFilter;
    LutFilter lutFilter;
    public FairyTaleFilterGroup(Context context) {
        project.android.imageprocessing.a.c.b_2 softGlow = new project.android.imageprocessing.a.c.b_2(1, 4f, 0.01f);
        LicGroupFilter preLic = new LicGroupFilter(context, 2, 4);

        ToneCurveFilter contrastFilter = new ToneCurveFilter();
        project.android.imageprocessing.a.a.a_2 blurFilter = new project.android.imageprocessing.a.a.a_2(1.4f);
        // Line sigma 8 gives traces to arc length 16 each way, against 8 for preLic's 4.
        licGroupFilter = new LicGroupFilter(context, 2f, 8);
        lutFilter = new LutFilter(context, R.drawable.fairy_tale);
        softGlow.a(preLic);
        preLic.a((project.android.imageprocessing.d.b_2) blurFilter);
        blurFilter.a(contrastFilter);
        contrastFilter.a(licGroupFilter);
        licGroupFilter.a((project.android.imageprocessing.d.b_2) lutFilter);
        lutFilter.a(this);


        b(softGlow);
        a(preLic);
        a(contrastFilter);
        a(blurFilter);

        a(licGroupFilter);
        c(lutFilter);
    }
    @Override
    public void a(String filterParamID,float value)
    {
        if(filterParamID.equals(FilterParams.FUZINESS))
            licGroupFilter.a(filterParamID, value);
        else
        lutFilter.a(filterParamID,value);

    }

    @Override
    public float a(String filterParamID) {
        // Reports 0 for FUZINESS on devices without half-float support, because no
        // LineIntegralFilter exists there.
        if(filterParamID.equals(FilterParams.FUZINESS))
            return licGroupFilter.a(filterParamID);
        else
            return lutFilter.a(filterParamID);
    }
}
