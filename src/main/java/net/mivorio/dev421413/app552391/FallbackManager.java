/*
 * Static registry of ad network objects that forwards activity lifecycle calls to each one that
 * exists and, as a FallbackListener, picks a replacement network when an ad slot needs one.
 * Network fields start null and are created lazily, so the forwarding methods skip any still null.
 * fallbackIndex is state shared by all callers: resetFallbackIndex sets it to 0 and each fallback
 * request advances it before searching.
 */
package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.view.View;

public final class FallbackManager implements FallbackListener {
    /**
     * Constant switch that gates the leadBoltNetwork branch of the fallback search and adds 1 as a
     * candidate in maxFallbackIndex.
     */
    private static final boolean leadBoltEnabled = false;
    private static final boolean debugEnabled = false;
    /**
     * One instance per network type, shared by every activity that calls the static lifecycle
     * methods; null means not created yet.
     */
    private static AdNetworkH adNetworkH = null;
    private static AdNetworkI adNetworkI = null;
    private static AdNetworkJ adNetworkJ = null;
    private static AdNetworkK adNetworkK = null;
    private static AdNetworkL adNetworkL = null;
    private static AdNetworkM adNetworkM = null;
    private static LeadBoltAdNetwork leadBoltNetwork = null;
    private static AdNetworkO adNetworkO = null;
    private static AdNetworkP adNetworkP = null;
    private static AdNetworkQ adNetworkQ = null;
    private static DisabledAdNetwork disabledAdNetwork = null;
    private static AdNetworkS adNetworkS = null;
    private static AdNetworkT adNetworkT = null;
    private static AdNetworkU adNetworkU = null;
    private static AdNetworkV adNetworkV = null;
    /**
     * Position in the fallback order, shared across all callers; reset to 0 by resetFallbackIndex
     * and moved forward by each getNextFallbackNetwork call.
     */
    private static int fallbackIndex = 0;
    /**
     * Primary and fallback slot numbers per network, all -1 except adNetworkKPrimaryIndex, which
     * is 0.
     */
    private static int adNetworkHPrimaryIndex = -1;
    private static int adNetworkHFallbackIndex = -1;
    private static int adNetworkIPrimaryIndex = -1;
    private static int adNetworkIFallbackIndex = -1;
    private static int adNetworkJPrimaryIndex = -1;
    private static int adNetworkJFallbackIndex = -1;
    private static int adNetworkKPrimaryIndex = 0;
    private static int adNetworkKFallbackIndex = -1;
    private static int adNetworkLPrimaryIndex = -1;
    private static int adNetworkLFallbackIndex = -1;
    private static int adNetworkMPrimaryIndex = -1;
    private static int adNetworkMFallbackIndex = -1;
    private static int leadBoltPrimaryIndex = -1;
    private static int leadBoltFallbackIndex = -1;
    private static int adNetworkOPrimaryIndex = -1;
    private static int adNetworkOFallbackIndex = -1;
    private static int adNetworkPPrimaryIndex = -1;
    private static int adNetworkPFallbackIndex = -1;
    private static int adNetworkQPrimaryIndex = -1;
    private static int adNetworkQFallbackIndex = -1;
    private static int disabledPrimaryIndex = -1;
    private static int disabledFallbackIndex = -1;
    private static int adNetworkSPrimaryIndex = -1;
    private static int adNetworkSFallbackIndex = -1;
    private static int adNetworkTPrimaryIndex = -1;
    private static int adNetworkTFallbackIndex = -1;
    private static int adNetworkUPrimaryIndex = -1;
    private static int adNetworkUFallbackIndex = -1;
    private static int adNetworkVPrimaryIndex = -1;
    private static int adNetworkVFallbackIndex = -1;
    private static boolean networksInitialized = false;
    /**
     * Highest slot searched: with leadBoltEnabled false this is Math.max(0, 9) = 9, and with it
     * true Math.max(1, 9) is still 9.
     */
    private static final int maxFallbackIndex = Math.max(leadBoltEnabled ? 1 : 0, 9);

    /**
     * Forwards onCreate, from adNetworkH through adNetworkV in a fixed order, to each network that
     * exists at this moment; one created afterwards does not receive it.
     */
    static void onCreate(Activity activity) {
        if (adNetworkH != null) {
            adNetworkH.onCreate(activity);
        }
        if (adNetworkI != null) {
            adNetworkI.onCreate(activity);
        }
        if (adNetworkJ != null) {
            adNetworkJ.onCreate(activity);
        }
        if (adNetworkK != null) {
            adNetworkK.onCreate(activity);
        }
        if (adNetworkL != null) {
            adNetworkL.onCreate(activity);
        }
        if (adNetworkM != null) {
            adNetworkM.onCreate(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onCreate(activity);
        }
        if (adNetworkO != null) {
            adNetworkO.onCreate(activity);
        }
        if (adNetworkP != null) {
            adNetworkP.onCreate(activity);
        }
        if (adNetworkQ != null) {
            adNetworkQ.onCreate(activity);
        }
        if (disabledAdNetwork != null) {
            disabledAdNetwork.onCreate(activity);
        }
        if (adNetworkS != null) {
            adNetworkS.onCreate(activity);
        }
        if (adNetworkT != null) {
            adNetworkT.onCreate(activity);
        }
        if (adNetworkU != null) {
            adNetworkU.onCreate(activity);
        }
        if (adNetworkV != null) {
            adNetworkV.onCreate(activity);
        }
    }

    /**
     * No-op; networks receive no start call, and onStop and onPause below are likewise empty.
     */
    static void onStart() {
    }

    /**
     * Same null-checked forwarding as onCreate, for the resume step.
     */
    static void onResume(Activity activity) {
        if (adNetworkH != null) {
            adNetworkH.onResume(activity);
        }
        if (adNetworkI != null) {
            adNetworkI.onResume(activity);
        }
        if (adNetworkJ != null) {
            adNetworkJ.onResume(activity);
        }
        if (adNetworkK != null) {
            adNetworkK.onResume(activity);
        }
        if (adNetworkL != null) {
            adNetworkL.onResume(activity);
        }
        if (adNetworkM != null) {
            adNetworkM.onResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(activity);
        }
        if (adNetworkO != null) {
            adNetworkO.onResume(activity);
        }
        if (adNetworkP != null) {
            adNetworkP.onResume(activity);
        }
        if (adNetworkQ != null) {
            adNetworkQ.onResume(activity);
        }
        if (disabledAdNetwork != null) {
            disabledAdNetwork.onResume(activity);
        }
        if (adNetworkS != null) {
            adNetworkS.onResume(activity);
        }
        if (adNetworkT != null) {
            adNetworkT.onResume(activity);
        }
        if (adNetworkU != null) {
            adNetworkU.onResume(activity);
        }
        if (adNetworkV != null) {
            adNetworkV.onResume(activity);
        }
    }

    static void onStop() {
    }

    /**
     * Forwards onDestroy to each existing network; the static fields keep their instances, so the
     * same objects get the next activity's onCreate.
     */
    static void onDestroy(Activity activity) {
        if (adNetworkH != null) {
            adNetworkH.onDestroy(activity);
        }
        if (adNetworkI != null) {
            adNetworkI.onDestroy(activity);
        }
        if (adNetworkJ != null) {
            adNetworkJ.onDestroy(activity);
        }
        if (adNetworkK != null) {
            adNetworkK.onDestroy(activity);
        }
        if (adNetworkL != null) {
            adNetworkL.onDestroy(activity);
        }
        if (adNetworkM != null) {
            adNetworkM.onDestroy(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onDestroy(activity);
        }
        if (adNetworkO != null) {
            adNetworkO.onDestroy(activity);
        }
        if (adNetworkP != null) {
            adNetworkP.onDestroy(activity);
        }
        if (adNetworkQ != null) {
            adNetworkQ.onDestroy(activity);
        }
        if (disabledAdNetwork != null) {
            disabledAdNetwork.onDestroy(activity);
        }
        if (adNetworkS != null) {
            adNetworkS.onDestroy(activity);
        }
        if (adNetworkT != null) {
            adNetworkT.onDestroy(activity);
        }
        if (adNetworkU != null) {
            adNetworkU.onDestroy(activity);
        }
        if (adNetworkV != null) {
            adNetworkV.onDestroy(activity);
        }
    }

    static void onPause() {
    }

    /**
     * Sets the shared position back to 0, so the next getNextFallbackNetwork search begins at slot
     * 1.
     */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    /**
     * Does nothing for a null view; otherwise it advances fallbackIndex by one and scans slots
     * from there up to maxFallbackIndex, stopping at the first network chosen, so from
     * fallbackIndex 0 the scan covers slots 1 to 9.
     */
    @Override
    public final void getNextFallbackNetwork(Activity activity, View view) {
        if (view != null) {
            int index = fallbackIndex + 1;
            fallbackIndex = index;
            AdNetwork network = null;
            // Walk the remaining fallback slots until an enabled network is found
            for (; index <= maxFallbackIndex && network == null; index++) {
                if (leadBoltEnabled && index == -1) {
                    fallbackIndex = index;
                    if (leadBoltNetwork == null) {
                        // Created on first use and kept in the static field for later searches and
                        // lifecycle calls.
                        leadBoltNetwork = new LeadBoltAdNetwork();
                    }
                    network = leadBoltNetwork;
                }
            }
            // The chosen network gets this manager as its listener and is flagged as a fallback
            // before its layout replaces the slot view.
            if (network != null) {
                network.listener = this;
                network.isFallback = true;
            }
            if (network != null) {
                // The slot view is swapped for the network's layout, and loading starts only if
                // the replacement view is non-null.
                View adView = ViewInflater.replaceViewWithLayout(view, network.getLayoutId());
                if (adView != null) {
                    network.loadAd(activity, adView);
                }
            }
        }
    }
}
