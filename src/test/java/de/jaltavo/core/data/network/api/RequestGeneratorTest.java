/*
 * Checks the request objects RequestGenerator builds for login, a forgotten secret and the alias
 * barcode, against the default live environment. The generator gets an EnvironmentManager subclass
 * whose getCurrentEnvironment always returns that one environment. Each test compares fields of
 * the built request with the inputs or with the environment's card prefix and consumer
 * credentials.
 */
package de.jaltavo.core.data.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.jaltavo.app.environments.EnvironmentProviderImpl;
import de.jaltavo.core.common.internal.data.network.api.model.requests.AuthenticateRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.ForgotPasswordRequest;
import de.jaltavo.core.common.internal.data.network.api.model.requests.GetAliasBarcodeCodeRequest;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PrincipalSecretType;
import de.jaltavo.core.common.internal.data.network.api.model.types.SecretType;
import de.jaltavo.core.common.internal.data.network.enums.AliasBarcodeCodeType;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;

import org.junit.Test;

public class RequestGeneratorTest {

    /**
     * Built once per test instance; the same object feeds the generator and supplies the expected
     * values.
     */
    private final Environment environment = new EnvironmentProviderImpl().getDefaultLiveEnvironment();
    private final RequestGenerator generator = new RequestGenerator(new EnvironmentManager(null, null) {
        @Override
        public Environment getCurrentEnvironment() {
            return environment;
        }
    });

    @Test
    public void loginByCardNumberGetsTheCardPrefixAndTheConsumer() {
        // A null captcha id and answer leave captchaAnswer null.
        AuthenticateRequest request = generator.createAuthenticateRequest("1234567890", AliasType.CARDNUMBER, "1234", SecretType.PIN, null, null);
        Environment.Payback payback = environment.getPayback();
        // A card-number alias is sent with the environment's card prefix in front: prefix +
        // "1234567890".
        assertEquals(payback.getCardPrefix() + "1234567890", request.authentication.identification.alias);
        assertEquals(AliasType.CARDNUMBER.getAliasType(), request.authentication.identification.aliasType);
        assertEquals("1234", request.authentication.security.secret);
        assertEquals(SecretType.PIN.getSecretType(), request.authentication.security.secretType);
        // The request carries the environment's consumer principal and credential next to the
        // member's alias and secret.
        assertEquals(payback.getConsumerPrincipal(), request.consumerIdentification.consumerAuthentication.principal);
        assertEquals(payback.getConsumerCredential(), request.consumerIdentification.consumerAuthentication.credential);
        assertNull(request.captchaAnswer);
    }

    @Test
    public void loginByEmailKeepsTheAliasAndSendsTheCaptchaAnswer() {
        // An email alias is sent as typed, without the card prefix, and the captcha id and answer
        // are copied in.
        AuthenticateRequest request = generator.createAuthenticateRequest("a@example.org", AliasType.EMAIL, "Secret123", SecretType.PASSWORD, "C1", "xyz");
        assertEquals("a@example.org", request.authentication.identification.alias);
        assertEquals("C1", request.captchaAnswer.captchaID);
        assertEquals("xyz", request.captchaAnswer.captchaAnswer);
    }

    @Test
    public void forgotPasswordSendsTheCaptchaOnlyWithIdAndAnswer() {
        // The id "C1" with an empty answer gives no captchaAnswer at all.
        ForgotPasswordRequest request = generator.createForgotPasswordRequest(PrincipalSecretType.PIN, "1234567890", AliasType.CARDNUMBER, "C1", "");
        assertNull(request.captchaAnswer);
        assertEquals(PrincipalSecretType.PIN, request.forgottenSecretType);
        // The card-number alias gets the card prefix here as well.
        assertEquals(environment.getPayback().getCardPrefix() + "1234567890", request.authentication.identification.alias);
    }

    @Test
    public void barcodeIsRequestedAsGs128WithTheToken() {
        GetAliasBarcodeCodeRequest request = generator.createGetAliasBarcodeCodeRequest("tok");
        // No barcode type is passed in; the request carries GS1_128 and the given token unchanged.
        assertEquals(AliasBarcodeCodeType.GS1_128.getType(), request.aliasBarcodeCodeType);
        assertEquals("tok", request.authentication.token);
    }
}
