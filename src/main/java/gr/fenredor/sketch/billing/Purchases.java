/*
 * One shared instance is created lazily, and every read and write holds its monitor, so the SKU
 * list is swapped whole and never seen half-updated. Premium status and access to the extra
 * filters both come down to whether the stored list is non-empty. Which SKUs it holds does not
 * matter.
 */
package gr.fenredor.sketch.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * One record per process of the product ids (SKUs) the billing client reports as owned. It starts
 * empty, so nothing counts as bought until setPurchasedSkus is given a non-empty list.
 */
public class Purchases {

    /**
     * This is created on the first getInstance call. getInstance is static synchronized, so two
     * threads can never create two instances.
     */
    private static Purchases instance;

    private List<String> purchasedSkus = new ArrayList<String>();

    private Purchases() {
    }

    public static synchronized Purchases getInstance() {
        if (instance == null) {
            instance = new Purchases();
        }
        return instance;
    }

    /**
     * Replaces the whole record with a copy of the given list, so later changes to the caller's
     * list do not leak in. Null counts as nothing owned.
     */
    public synchronized void setPurchasedSkus(List<String> skus) {
        if (skus == null) {
            purchasedSkus = new ArrayList<String>();
        } else {
            // Order and duplicates are kept as given. A list holding any element, whatever its
            // SKU, makes isPremium true.
            purchasedSkus = new ArrayList<String>(skus);
        }
    }

    /**
     * True once at least one SKU is recorded as owned.
     */
    public synchronized boolean isPremium() {
        return !purchasedSkus.isEmpty();
    }

    /**
     * The extra filters are what the shop sells, so any owned SKU unlocks them, the same condition
     * as isPremium().
     */
    public synchronized boolean canUseMoreFilters() {
        return isPremium();
    }
}
