/*
 * Groups trusted CA certificates by subject name, so the possible issuers of a certificate come
 * from one map lookup on its issuer name. Each candidate is then confirmed by checking the
 * certificate's signature against that candidate's public key. The map is built once in the
 * constructor, and equality and hashing of the index follow the map's contents.
 */
package app.certs;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Indexes a set of trusted certificates by subject for lookup of a certificate's issuer.
 */
public final class CertChainIndex implements TrustRootIndex {

    /**
     * Maps each subject principal to an insertion-ordered set of certificates with that subject;
     * sets are only created when a certificate is added, so no key maps to an empty set.
     */
    public final LinkedHashMap issuerMap;

    /**
     * Creates an index from the provided trusted certificates.
     */
    public CertChainIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap index = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectPrincipal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectPrincipal, "caCert.subjectX500Principal");
            // Two CAs that share a subject land in the same set in argument order, and lookups try
            // them in that order.
            Set candidates = (Set) index.get(subjectPrincipal);
            if (candidates == null) {
                candidates = new LinkedHashSet();
                index.put(subjectPrincipal, candidates);
            }
            candidates.add(caCert);
        }
        this.issuerMap = index;
    }

    /**
     * Finds the indexed certificate whose public key verifies the given certificate.
     */
    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerPrincipal = cert.getIssuerX500Principal();
        Set candidates = (Set) this.issuerMap.get(issuerPrincipal);
        if (candidates != null) {
            for (Object candidate : candidates) {
                X509Certificate certificate = (X509Certificate) candidate;
                try {
                    // verify throws when this key does not match the signature, and the catch
                    // moves on to the next candidate. The first candidate that verifies is
                    // returned; null comes back when none does or no subject matches.
                    cert.verify(certificate.getPublicKey());
                    return certificate;
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof CertChainIndex) && Intrinsics.areEqual(((CertChainIndex) other).issuerMap, this.issuerMap));
    }

    @Override
    public int hashCode() {
        return this.issuerMap.hashCode();
    }
}
