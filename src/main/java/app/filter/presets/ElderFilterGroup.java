/*
 * Chains softGlow, one LicGroupFilter, hieFilter, contrastFilter and the lut_elder LutFilter, with
 * no tone curve or second line-integral pass. hieFilter and contrastFilter use the same classes
 * and arguments as LicGroupFilter's fallback chain at sigma 2. FUZINESS tunes the LicGroupFilter,
 * and every other ID goes to the LUT.
 */
package app.filter.presets;

import android.content.Context;

import app.effect.FilterParams;
import app.effect.LutFilter;
import app.filter.effects.LicGroupFilter;

import gr.fenredor.camerart.R;

public class ElderFilterGroup extends project.android.imageprocessing.a.b_2{
    LicGroupFilter licGroupFilter;
    LutFilter lutFilter;
    public ElderFilterGroup(Context context) {
        project.android.imageprocessing.a.b.b_2 hieFilter = new project.android.imageprocessing.a.b.b_2(2);
        project.android.imageprocessing.a.c.b_2 softGlow = new project.android.imageprocessing.a.c.b_2(2, 10f, 0.02f);
        // Line sigma 2*7 = 14, so its traces reach arc length 28 each way.
        licGroupFilter = new LicGroupFilter(context, 2, 2*7);
        project.android.imageprocessing.a.c.a_2 contrastFilter = new project.android.imageprocessing.a.c.a_2(-0.8f,2);
        lutFilter = new LutFilter(context, R.drawable.lut_elder);
        softGlow.a(licGroupFilter);
        licGroupFilter.a((project.android.imageprocessing.d.b_2)hieFilter);
        hieFilter.a(contrastFilter);
        contrastFilter.a(lutFilter);
        lutFilter.a(this);


        b(softGlow);
        // Only the chain head goes through b() and the last stage through c(); the rest use a() in
        // an order different from the chain's.
        a(hieFilter);
        a(licGroupFilter);
        a(contrastFilter);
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
        if(filterParamID.equals(FilterParams.FUZINESS))
            return licGroupFilter.a(filterParamID);
        else
            return lutFilter.a(filterParamID);
    }
}
