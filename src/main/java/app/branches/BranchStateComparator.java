/*
 * Orders BranchDetailsResponse items by their state using Kotlin's compareValues, which places a
 * null state before any non-null one.
 */
package app.branches;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import org.fenvaren.forex.data.api.response.BranchDetailsResponse;

/*
    Name        :  BranchStateComparator
    Comparator for sort State a/c to [BranchDetailsResponse]
 */
public final class BranchStateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((BranchDetailsResponse) first).getState(), ((BranchDetailsResponse) second).getState());
    }
}
