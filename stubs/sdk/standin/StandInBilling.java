// Stand-in helper, not an SDK class: the billing service that the app's VIP check asks (the project
// has no billing SDK and no store here). It knows of no purchase, so every product answers unpaid;
// only tests record a purchase in [purchased].
package standin;

import java.util.HashSet;
import java.util.Set;

public final class StandInBilling {
    public static final Set<String> purchased = new HashSet<>();

    public static boolean isPaid(String product) {
        return purchased.contains(product);
    }
}
