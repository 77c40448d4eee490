/*
 * Checks the request objects that RequestCommonGenerator builds. Each request carries the consumer
 * principal and credential given to the constructor, and where a member token is passed, that
 * token in its own place. Each create method also fills the fields of its own operation, such as
 * pagination, push details, secrets, aliases and filters. The constructor takes the credential
 * first, while assertConsumer takes the principal first, so the expected pairs read "principal",
 * "credential".
 */
package de.jaltavo.core.common.internal.data.network.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthorisedRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.DevicePushDetailsType;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAccountTransactionsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetEntitlementConsentsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetFeedTeaserRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetPushTokenRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.SetSecretRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateEntitlementConsentsRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAliasAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberTokenAuthenticationType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RequestCommonGeneratorTest {

    /**
     * Constructor order is credential first, then principal.
     */
    private final RequestCommonGenerator generator = new RequestCommonGenerator("credential", "principal");

    private static void assertConsumer(AuthorisedRequest request, String principal, String credential) {
        assertEquals(principal, request.consumerIdentification.consumerAuthentication.principal);
        assertEquals(credential, request.consumerIdentification.consumerAuthentication.credential);
    }

    @Test
    public void everyRequestCarriesTheConsumerAndTheMemberToken() {
        assertConsumer(generator.createCaptchaRequest(), "principal", "credential");
        assertConsumer(generator.createLogoutRequest("tok"), "principal", "credential");
        // For logout the token sits on the request itself rather than in an authentication field.
        assertEquals("tok", generator.createLogoutRequest("tok").token);
        assertEquals("tok", generator.createMemberRequest("tok").authentication.token);
        assertEquals("tok", generator.createAccountBalanceRequest("tok").authentication.token);
        assertEquals("tok", generator.createContentSubscriptionsRequest("tok").authentication.token);
        assertConsumer(generator.createContentSubscriptionsRequest("tok"), "principal", "credential");
        // the context variant uses the given consumer (key as principal) instead of the configured one
        assertConsumer(generator.createAccountBalanceRequestForContext("tok", "key", "secret"), "key", "secret");
    }

    @Test
    public void operationsFillTheirOwnFields() {
        GetAccountTransactionsRequest transactions = generator.createAccountTransactionsRequest("tok", 30, 15);
        // The int arguments 30 and 15 arrive as BigInteger offset and page size.
        assertEquals(BigInteger.valueOf(30), transactions.pagination.offset);
        assertEquals(BigInteger.valueOf(15), transactions.pagination.pageSize);
        // The interval always starts at 1990-01-01. The end is only checked for its yyyy-MM-dd
        // shape, not for a value.
        assertEquals("1990-01-01", transactions.beginOfIntervalOfInterest);
        assertTrue(transactions.endOfIntervalOfInterest.matches("\\d{4}-\\d{2}-\\d{2}"));

        SetPushTokenRequest push = generator.createSetPushTokenRequest("tok", new DevicePushDetailsType());
        // The empty DevicePushDetailsType gets its classification and operating system from the
        // generator.
        assertEquals(BigInteger.ONE, push.devicePushDetails.deviceClassification);
        assertEquals(BigInteger.valueOf(2), push.devicePushDetails.operatingSystem);

        List<EntitlementConsentType> consents = Collections.singletonList(new EntitlementConsentType());
        UpdateEntitlementConsentsRequest update = generator.createUpdateEntitlementConsentsRequest("tok", consents);
        // assertSame shows the consent list is passed through as is, not copied.
        assertSame(consents, update.entitlementConsentListItem);
        assertEquals("tok", update.authentication.token);

        SetSecretRequest secret = generator.createSetSecretRequest("tok", "1234", SecretType.PIN);
        assertEquals("1234", secret.newSecret.secret);
        // SecretType.PIN is stored as the BigInteger 4.
        assertEquals(BigInteger.valueOf(4), secret.newSecret.secretType);

        assertEquals("alias@example.org", generator.createSetAssignedAliasRequest("tok", "alias@example.org", AliasType.EMAIL).assignedAlias.alias);
        // The alias type is carried as the string form of getAliasType().
        assertEquals(String.valueOf(AliasType.EMAIL.getAliasType()),
                generator.createSetAssignedAliasRequest("tok", "a", AliasType.EMAIL).assignedAlias.assignedAliasType);

        assertEquals("PARTNER1", generator.createCollectEventDetailsRequest("tok", "R-1", "PARTNER1").collectEventFilter.partner.partnerShortName);
        // The grant type is upper-cased: "authorization_code" becomes "AUTHORIZATION_CODE".
        assertEquals("AUTHORIZATION_CODE", generator.createOauthAccessTokenRequest("authorization_code", "c", "k", "s").grantType);
    }

    @Test
    public void entitlementConsentsAreReadByTokenOrByAliasWithoutSecret() {
        GetEntitlementConsentsRequest byToken = generator.createEntitlementConsentsRequest("tok");
        // The token variant puts a MemberTokenAuthenticationType in authentication.
        assertEquals("tok", ((MemberTokenAuthenticationType) byToken.authentication).token);

        GetEntitlementConsentsRequest byAlias = generator.createEntitlementConsentsRequestByAlias("1234567890", AliasType.CARDNUMBER);
        MemberAliasAuthenticationType authentication = (MemberAliasAuthenticationType) byAlias.authentication;
        assertEquals("1234567890", authentication.identification.alias);
        assertEquals(AliasType.CARDNUMBER.getAliasType(), authentication.identification.aliasType);
        // The alias variant sends SecretType.NONE, so no secret is sent with the alias.
        assertEquals(SecretType.NONE.getSecretType(), authentication.security.secretType);
        assertConsumer(byAlias, "principal", "credential");
    }

    @Test
    public void feedTeasersNameAPartnerOnlyWhenOneIsGiven() {
        GetFeedTeaserRequest all = generator.createFeedTeaserRequest("tok", "DAY_AT_HOME", new String[0]);
        assertEquals("DAY_AT_HOME", all.teaserFilter.userContextShortName);
        // With no partner given, the filter's partner stays null. The empty array stands for no
        // further filter values.
        assertNull(all.teaserFilter.partner);

        GetFeedTeaserRequest one = generator.createFeedTeaserRequestForPartner("tok", "DAY_AT_HOME", new String[0], "PARTNER1");
        assertEquals("PARTNER1", one.teaserFilter.partner.partnerShortName);
    }
}
