/*
 * Validates server certificate chains first with the default trust managers built from a key store
 * and, if they reject the chain, by rebuilding it from root to leaf using subject and issuer
 * names. An unchanged rebuild is accepted only if one of its certificates is currently valid and
 * held in the store; a changed one is checked again recursively.
 */
package de.jaltavo.core.data.network.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

/**
 * Custom cert checker that validates the cert chain in two ways if necessary:
 * 1) Checks the chain as is
 * 2) CHecks the chain reordered (if the chain is corrupted in the wrong order)
 */
public class PBTrustManager implements X509TrustManager {

    /**
     * Used directly for alias lookups, besides initialising the trust managers.
     */
    private KeyStore keyStore;

    private TrustManager[] trustManagers;

    public PBTrustManager(KeyStore keyStore) throws GeneralSecurityException {
        this.keyStore = keyStore;
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        this.trustManagers = trustManagerFactory.getTrustManagers();
    }

    @Override public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    @Override public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        // nothing atm
    }

    @Override public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        try {
            // Every manager must accept the chain and every certificate must be within its
            // validity period; the first CertificateException, including the expiry subclasses
            // thrown by checkValidity, falls through to the reordering fallback.
            for (TrustManager trustManager : trustManagers) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                for (X509Certificate cert : chain) {
                    cert.checkValidity();
                }
            }
        } catch (CertificateException e) {
            // in case the chain is mixed up and broken we reorder the chain and try to validate it (again)
            try {
                final X509Certificate[] reorderedChain = reorderChain(chain);
                if (Arrays.equals(chain, reorderedChain)) {
                    // order unchanged: accept only if a valid certificate of the chain is in the key store
                    for (int i = 0; i < chain.length; i++) {
                        // A certificate outside its validity period throws here rather than being
                        // skipped, which ends the loop and rethrows the original e via the outer
                        // catch.
                        if (isTrustedByKeyStore(reorderedChain[i])) {
                            return;
                        }
                    }
                    throw e;
                } else {
                    // Any failure of this recursive check is logged and replaced by the original
                    // exception e.
                    checkServerTrusted(reorderedChain, authType);
                }
            } catch (Exception e2) {
                // not a valid cert
                Timber.d(e2, "could not check reordered cert chain");
                throw e; // no valid cert
            }
        }
    }

    private boolean isTrustedByKeyStore(X509Certificate cert) throws KeyStoreException, CertificateNotYetValidException, CertificateExpiredException {
        cert.checkValidity();
        Timber.d("DOING cert valid stuffz");
        // A non-null alias means some entry in the store matches this certificate.
        return keyStore.getCertificateAlias(cert) != null;
    }

    /**
     * Fills the array from the back: the root goes in the last slot, then each child of the
     * previous link goes in the slot before it. For [root, leaf, intermediate], the root goes to
     * index 2, the intermediate to 1 and the leaf to 0; if no child is found before slot 0, the
     * leading slots stay null.
     */
    private X509Certificate[] reorderChain(X509Certificate[] chain) {
        final X509Certificate[] reordered = new X509Certificate[chain.length];
        final List<X509Certificate> certs = Arrays.asList(chain);
        int currentIndex = chain.length - 1;
        X509Certificate currentLink = findRootCertificate(certs);
        // reordered has to have root at the end
        reordered[currentIndex] = currentLink;
        while (true) {
            currentLink = findChildCertificate(currentLink, certs);
            if (currentLink == null || currentIndex <= 0) {
                break;
            }
            reordered[--currentIndex] = currentLink;
        }
        return reordered;
    }

    /**
     * Takes the first certificate whose issuer is absent from the list, or is the certificate
     * itself as with a self-signed root; returns null if none qualifies.
     */
    private X509Certificate findRootCertificate(List<X509Certificate> certs) {
        for (X509Certificate cert : certs) {
            X509Certificate issuerCert;
            if ((issuerCert = findIssuerCertificate(cert, certs)) == null || issuerCert.equals(cert)) {
                return cert;
            }
        }
        return null;
    }

    /**
     * Names are compared as Principal objects, and the given certificate itself is excluded so
     * that a self-signed root is not its own child.
     */
    private X509Certificate findChildCertificate(X509Certificate certificate, List<X509Certificate> chain) {
        for (X509Certificate cert : chain) {
            final Principal subjectName = certificate.getSubjectDN();
            if (cert.getIssuerDN().equals(subjectName) && !cert.equals(certificate)) {
                return cert;
            }
        }
        return null;
    }

    private X509Certificate findIssuerCertificate(X509Certificate certificate, List<X509Certificate> certChain) {
        for (X509Certificate cert : certChain) {
            if (cert.getSubjectDN().equals(certificate.getIssuerDN())) {
                return cert;
            }
        }
        return null;
    }
}
