/*
 * Builds a filter group whose graph depends on half-float support. With it, the group input feeds
 * two chains that meet in a LineIntegralFilter. One computes a per-pixel flow direction through
 * SobelFilter, GaussianBlurFilter and StructureTensorEigenFilter and is attached with index 1. The
 * other passes through d_2 and is attached with index 0. Without half-float support, two other
 * filters are chained instead and licFilter stays null, so FUZINESS reads as 0 and setting it does
 * nothing.
 */
package app.filter.effects;

import android.content.Context;

import app.effect.FilterParams;

public class LicGroupFilter extends project.android.imageprocessing.a.b_2 {

    LineIntegralFilter licFilter;
    /**
     * Assigned only on the half-float path, as is context; otherwise they keep 0 and null.
     */
    float lineSigma;
    Context context;


    public LicGroupFilter(Context context,float sigma,float lineSigma)
    {
        if (gr.fenredor.camerart.gfx.GlCapabilities.supportsHalfFloat)
        {
            // full line integral convolution pipeline on half-float textures
            this.lineSigma = lineSigma;
            this.context = context;
            SobelFilter sobelFilter = new SobelFilter ();
        GaussianBlurFilter blurFilter = new GaussianBlurFilter(sigma);
        StructureTensorEigenFilter structureTensorEigenFilter = new StructureTensorEigenFilter ();
        project.android.imageprocessing.a.a.d_2 preFilter  = new project.android.imageprocessing.a.a.d_2 ();
         licFilter  = new LineIntegralFilter ();
            licFilter.setSigma(lineSigma);
            sobelFilter.a(blurFilter);
            blurFilter.a(structureTensorEigenFilter);
            preFilter.a(licFilter);
            structureTensorEigenFilter.a(licFilter);
            licFilter.a(preFilter, 0);
            licFilter.a(structureTensorEigenFilter, 1);
            licFilter.a(this);
            // The two chain heads, which nothing here targets, go through b(); the filter that
            // targets this group goes through c().
            b(sobelFilter);
            b(preFilter);
            a(blurFilter);
            a(structureTensorEigenFilter);
            c(licFilter);
        }
        else
        {
            project.android.imageprocessing.a.c.a_2 preFilter = new project.android.imageprocessing.a.c.a_2(-0.8f, 2);
            // The cast truncates, so a sigma of 2.5 becomes 2.
            project.android.imageprocessing.a.b.b_2 hieLevelFilter = new project.android.imageprocessing.a.b.b_2((int) sigma);
            preFilter.a(hieLevelFilter);
            hieLevelFilter.a(this);
            b(preFilter);
            c(hieLevelFilter);
        }
    }

    @Override
    public void a(String filterParamID, float value)
    {
        if(filterParamID.equals(FilterParams.FUZINESS))
        {
            if(licFilter!=null)
                licFilter.setSigma(value);
        }


    }

    @Override
    public float a(String filterParamID) {
        if(licFilter!=null)
            return licFilter.getSigma();
        return 0;
    }

}
