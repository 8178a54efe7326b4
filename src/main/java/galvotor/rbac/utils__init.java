/*
 * Loads the galvotor.rbac.utils Clojure namespace into the runtime. The static initializer fills
 * the Var handles, literal values and metadata maps, binds the namespace and class loader for the
 * current thread, and then calls load(). load() switches into the namespace, runs NsLoading, and
 * then defines vars one after another: each gets its metadata and then a root, which is a
 * constant, a function object or a value computed by calling vars bound earlier. Several roots are
 * computed from vars bound just above them, so the sequence of statements in load() is a
 * dependency order. Other top-level forms run through the InitForm objects placed between the
 * definitions. A throwable from load() leaves unchanged through rethrow, and the pushed thread
 * bindings are popped on success or failure.
 */
package galvotor.rbac;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;

/**
 * Holds, as public static fields, a Var handle for each var this namespace defines or reads, plus
 * the metadata maps and literal values the definitions need. The three initConstants methods fill
 * these fields and load() reads them, so load() depends on all three parts having run first.
 */
public class utils__init {
/**
 * Handle on clojure.core/in-ns. load() invokes it first, with nsSymbol, so that
 * galvotor.rbac.utils is the current namespace before any other form runs.
 */
public static Var inNsVar;
public static AFn nsSymbol;
/**
 * Compared against nsSymbol in load() to decide whether the transaction step runs. Symbol equality
 * compares both the name and the namespace part.
 */
public static AFn clojureCoreSymbol;
/**
 * Handle, source metadata and bound value for default-session-timeout. The value is the Long 15,
 * and nothing here states its unit.
 */
public static Var defaultSessionTimeoutVar;
public static AFn defaultSessionTimeoutMeta;
public static Object defaultSessionTimeoutValue;
/**
 * token-salt is bound to a new atom holding nil, so a salt is stored by updating that atom rather
 * than by rebinding the var.
 */
public static Var tokenSaltVar;
public static AFn tokenSaltMeta;
/**
 * Handle on clojure.core/atom. load() calls it once to create the token-salt atom.
 */
public static Var atomVar;
public static Var randomV7UuidVar;
public static AFn randomV7UuidMeta;
/**
 * Its root, read at load time, becomes the root of the local random-v7-uuid. The ->str pair below
 * works the same way.
 */
public static Var kitchensinkRandomV7UuidVar;
public static Var randomV7UuidToStrVar;
public static AFn randomV7UuidToStrMeta;
public static Var kitchensinkRandomV7UuidToStrVar;
public static Var defaultMaxTokenLifetimeDurationStringVar;
public static AFn defaultMaxTokenLifetimeDurationStringMeta;
public static Var defaultMaxTokenLifetimeInSecondsVar;
public static AFn defaultMaxTokenLifetimeInSecondsMeta;
public static Object defaultMaxTokenLifetimeInSecondsValue;
/**
 * Interns try-parse-token-duration-string->seconds; the Java field name omits the ->seconds part.
 */
public static Var tryParseTokenDurationStringVar;
public static AFn tryParseTokenDurationStringMeta;
public static Var getSchemaKeyVar;
public static AFn getSchemaKeyMeta;
public static Var listSchemaKeysVar;
public static AFn listSchemaKeysMeta;
public static Var downcaseKeysVar;
public static AFn downcaseKeysMeta;
public static Var mergeNonNilVar;
public static AFn mergeNonNilMeta;
public static Var replaceNilsFromValuesWithVectorsVar;
public static AFn replaceNilsFromValuesWithVectorsMeta;
public static Var logAndThrowPlusVar;
public static AFn logAndThrowPlusMeta;
public static Var withLogVar;
public static AFn withLogMeta;
public static Var derefOrThrowVar;
public static AFn derefOrThrowMeta;
public static Var nonEmptyStrQVar;
public static AFn nonEmptyStrQMeta;
public static Var lcEqVar;
public static AFn lcEqMeta;
public static Var getSlingshotErrorVar;
public static AFn getSlingshotErrorMeta;
public static Var rootCauseVar;
public static AFn rootCauseMeta;
public static Var untrustedCertExplanationVar;
public static AFn untrustedCertExplanationMeta;
public static Var aesEncryptVar;
public static AFn aesEncryptMeta;
public static Var namedTimeVar;
public static AFn namedTimeMeta;
/**
 * token->hash* does the hashing itself, and memoized-token->hash wraps it in a TTL cache. The
 * cache reads token->hash*'s root when it is built, so token->hash* must be bound first.
 */
public static Var tokenToHashStarVar;
public static AFn tokenToHashStarMeta;
public static Var memoizedTokenToHashVar;
public static AFn memoizedTokenToHashMeta;
/**
 * clojure.core.memoize/ttl, the :ttl/threshold option key and its value. These three are used only
 * to build memoized-token->hash.
 */
public static Var ttlVar;
public static Keyword ttlThresholdKeyword;
public static Object ttlThresholdValue;
public static Var tokenToHashVar;
public static AFn tokenToHashMeta;
public static Var aesDecryptVar;
public static AFn aesDecryptMeta;
/**
 * url-safe-base64-encoder holds a single Base64 encoder, built once at load time and reused by
 * every reader of the var.
 */
public static Var urlSafeBase64EncoderVar;
public static AFn urlSafeBase64EncoderMeta;
public static Var millisToSecondsVar;
public static AFn millisToSecondsMeta;
public static Var secondsToMillisVar;
public static AFn secondsToMillisMeta;
public static Var minutesToSecondsVar;
public static AFn minutesToSecondsMeta;
public static Var minutesToMillisVar;
public static AFn minutesToMillisMeta;
public static Var validateJobIntervalsVar;
public static AFn validateJobIntervalsMeta;
/**
 * registration-stop-wait-ms is defined next to guard-registration and await-registration-idle,
 * whose arglists tag `lock` as a ReentrantLock shared between a registration round and a service's
 * stop.
 */
public static Var registrationStopWaitMsVar;
public static AFn registrationStopWaitMsMeta;
public static Object registrationStopWaitMsValue;
public static Var guardRegistrationVar;
public static AFn guardRegistrationMeta;
public static Var awaitRegistrationIdleVar;
public static AFn awaitRegistrationIdleMeta;
public static Var hoursToMinutesVar;
public static AFn hoursToMinutesMeta;
public static Var hoursToSecondsVar;
public static AFn hoursToSecondsMeta;
public static Var hoursToMillisVar;
public static AFn hoursToMillisMeta;
public static Var wrapWithLoggingVar;
public static AFn wrapWithLoggingMeta;
public static Var removeNilsFromMapVar;
public static AFn removeNilsFromMapMeta;
public static Var parseIntegerVar;
public static AFn parseIntegerMeta;
public static Var keywordMapVar;
public static AFn keywordMapMeta;
public static Var fileExistsQVar;
public static AFn fileExistsQMeta;
/**
 * token-bit-count, maximum-token-length and token-pad-string form a chain. The bit count fixes the
 * largest token value, the token for that value fixes the pad length, and the pad is that many
 * zeros.
 */
public static Var tokenBitCountVar;
public static AFn tokenBitCountMeta;
public static Object tokenBitCountValue;
public static Var maximumTokenLengthVar;
public static AFn maximumTokenLengthMeta;
public static Var bignumToTokenVar;
/**
 * clojure.core/biginteger and the boxed 2 and 1 below are used only to build 2^256 − 1 while
 * maximum-token-length is computed.
 */
public static Var bigintegerVar;
public static Object twoValue;
public static Object oneValue;
public static Var tokenPadStringVar;
public static AFn tokenPadStringMeta;
/**
 * clojure.string/join and clojure.core/repeat build token-pad-string by repeating "0"
 * maximum-token-length times and joining the copies.
 */
public static Var joinVar;
public static Var repeatVar;
/**
 * The value field holds 30, which load() passes through seconds->millis before binding. The var's
 * name gives milliseconds as the unit of the result.
 */
public static Var randomNumberGeneratorTimeoutMsVar;
public static AFn randomNumberGeneratorTimeoutMsMeta;
public static Object randomNumberGeneratorTimeoutMsValue;
/**
 * secure-random-instance is a single SecureRandom created when the namespace loads and shared by
 * every caller of the var.
 */
public static Var secureRandomInstanceVar;
public static AFn secureRandomInstanceMeta;
public static Var createWrappedReportVar;
public static AFn createWrappedReportMeta;
public static Var keyRandomBitsVar;
public static AFn keyRandomBitsMeta;
public static Object keyRandomBitsValue;
/**
 * filename-timestamp-formatter, a DateTimeFormatter for the pattern yyyyMMddHHmmss.
 */
public static Var filenameTimestampFormatterVar;
public static AFn filenameTimestampFormatterMeta;
public static Var getClassVar;
public static AFn getClassMeta;
public static Var parseInputStreamVar;
public static AFn parseInputStreamMeta;
public static Var validStatusQVar;
public static AFn validStatusQMeta;
public static Var safeParseInputStreamVar;
public static AFn safeParseInputStreamMeta;
public static Var isFeatureEnabledQVar;
public static AFn isFeatureEnabledQMeta;
public static Var testHookVar;
public static AFn testHookMeta;

static {
	// The constants must exist before load() runs, because load() reads these fields directly.
	// initConstantsPart1 ends by interning random-number-generator-timeout-ms, and
	// initConstantsPart2 begins with that var's metadata and value. The three parts are therefore
	// one sequence and must run in this order.
	initConstantsPart0();
	initConstantsPart1();
	initConstantsPart2();
	// Pushes thread bindings for *ns* and the class loader, using the loader of this class. in-ns
	// sets *ns* with set!, which needs a thread binding to exist, and classes resolved during
	// loading go through the same loader.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.rbac.utils__init").getClassLoader());
	try {
		// If load() throws, the throwable leaves the static initializer. The JVM reports any
		// non-Error as ExceptionInInitializerError, and the class cannot then be initialized.
		load();
	} finally {
		// Pops the frame pushed by pushNSandLoader whether load() succeeded or failed, so the *ns*
		// and loader bindings do not stay on the thread that triggered class initialization.
		Var.popThreadBindings();
	}
}

/**
 * Evaluates the namespace's forms in sequence. A var whose root is computed by calling other vars
 * must come after every var it reads. memoized-token->hash reads token->hash*,
 * maximum-token-length reads bignum->token and token-bit-count, token-pad-string reads
 * maximum-token-length, and random-number-generator-timeout-ms calls seconds->millis. Moving one
 * of these above its inputs would read an unbound root.
 */
public static void load() {
	// Catches every Throwable so that checked exceptions raised by the invoked forms can leave a
	// method that declares none, through rethrow.
	try {
		((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
		// NsLoading runs right after in-ns and before any definition. Everything it sets up is
		// therefore in place for the later statements, including the kitchensink var roots read
		// further down.
		new NsLoading().invoke();
		// nsSymbol is always galvotor.rbac.utils here, so this check never skips the transaction
		// for this class.
		if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)){
			// The TransactionBody runs inside a Clojure STM transaction, so the ref changes it
			// makes commit together. On conflict the body is retried rather than partly applied.
			LockingTransaction.runInTransaction(new TransactionBody());
			}
		// Metadata is set before the root here and in the definitions that follow. setMeta
		// replaces the var's whole metadata map, so anything added to the map before this call
		// would be lost.
		defaultSessionTimeoutVar.setMeta(
			(IPersistentMap)defaultSessionTimeoutMeta);
		defaultSessionTimeoutVar.bindRoot(
			defaultSessionTimeoutValue);
		tokenSaltVar.setMeta(
			(IPersistentMap)tokenSaltMeta);
		// The salt starts as nil in a new atom, so any read before something stores a salt returns
		// nil.
		tokenSaltVar.bindRoot(
			((IFn)atomVar.getRawRoot()).invoke(null));
		randomV7UuidVar.setMeta(
			(IPersistentMap)randomV7UuidMeta);
		// Binds the function the kitchensink var holds at this moment, not the kitchensink var
		// itself. A later change to galvotor.kitchensink.core/random-v7-uuid's root is not seen
		// through this alias, and random-v7-uuid->str below behaves the same way. The kitchensink
		// function must already be defined when this line runs.
		randomV7UuidVar.bindRoot(
			kitchensinkRandomV7UuidVar.getRawRoot());
		randomV7UuidToStrVar.setMeta(
			(IPersistentMap)randomV7UuidToStrMeta);
		randomV7UuidToStrVar.bindRoot(
			kitchensinkRandomV7UuidToStrVar.getRawRoot());
		// InitForm1 runs a top-level form at this point in the sequence, after the UUID aliases
		// and before the token lifetime definitions.
		new InitForm1().invoke();
		defaultMaxTokenLifetimeDurationStringVar.setMeta(
			(IPersistentMap)defaultMaxTokenLifetimeDurationStringMeta);
		// The default maximum lifetime as a duration string. The seconds value bound next must
		// express the same span, or the two defaults disagree.
		defaultMaxTokenLifetimeDurationStringVar.bindRoot(
			"10y");
		defaultMaxTokenLifetimeInSecondsVar.setMeta(
			(IPersistentMap)defaultMaxTokenLifetimeInSecondsMeta);
		// The bound value is 315,360,000, which is 10 × 365 × 86,400: ten 365-day years in
		// seconds, matching the "10y" string above.
		defaultMaxTokenLifetimeInSecondsVar.bindRoot(
			defaultMaxTokenLifetimeInSecondsValue);
		tryParseTokenDurationStringVar.setMeta(
			(IPersistentMap)tryParseTokenDurationStringMeta);
		// Bound after both lifetime defaults, so they are defined before the parser can be called.
		tryParseTokenDurationStringVar.bindRoot(
			new TryParseTokenDurationStringToSeconds());
		new InitForm2().invoke();
		new InitForm3().invoke();
		new InitForm4().invoke();
		getSchemaKeyVar.setMeta(
			(IPersistentMap)getSchemaKeyMeta);
		// get-schema-key, list-schema-keys, downcase-keys, merge-non-nil and
		// replace-nils-from-values-with-vectors are bound to function objects whose construction
		// reads no other var. Their order among themselves matters only to a form that calls one
		// of them during loading.
		getSchemaKeyVar.bindRoot(
			new GetSchemaKey());
		listSchemaKeysVar.setMeta(
			(IPersistentMap)listSchemaKeysMeta);
		listSchemaKeysVar.bindRoot(
			new ListSchemaKeys());
		downcaseKeysVar.setMeta(
			(IPersistentMap)downcaseKeysMeta);
		downcaseKeysVar.bindRoot(
			new DowncaseKeys());
		mergeNonNilVar.setMeta(
			(IPersistentMap)mergeNonNilMeta);
		mergeNonNilVar.bindRoot(
			new MergeNonNil());
		replaceNilsFromValuesWithVectorsVar.setMeta(
			(IPersistentMap)replaceNilsFromValuesWithVectorsMeta);
		replaceNilsFromValuesWithVectorsVar.bindRoot(
			new ReplaceNilsFromValuesWithVectors());
		new InitForm5().invoke();
		new InitForm6().invoke();
		new InitForm7().invoke();
		new InitForm8().invoke();
		new InitForm9().invoke();
		logAndThrowPlusVar.setMeta(
			(IPersistentMap)logAndThrowPlusMeta);
		logAndThrowPlusVar.bindRoot(
			new LogAndThrowPlus());
		withLogVar.setMeta(
			(IPersistentMap)withLogMeta);
		withLogVar.bindRoot(
			new WithLog());
		// setMacro must come after setMeta because it adds :macro true to the current metadata; a
		// later setMeta would replace the map and drop the flag. As a macro, WithLog is invoked at
		// expansion time, receiving the caller's form and environment before fn-name, args and
		// body.
		withLogVar.setMacro();
		derefOrThrowVar.setMeta(
			(IPersistentMap)derefOrThrowMeta);
		derefOrThrowVar.bindRoot(
			new DerefOrThrow());
		nonEmptyStrQVar.setMeta(
			(IPersistentMap)nonEmptyStrQMeta);
		nonEmptyStrQVar.bindRoot(
			new NonEmptyStrQ());
		lcEqVar.setMeta(
			(IPersistentMap)lcEqMeta);
		lcEqVar.bindRoot(
			new LcEq());
		getSlingshotErrorVar.setMeta(
			(IPersistentMap)getSlingshotErrorMeta);
		getSlingshotErrorVar.bindRoot(
			new GetSlingshotError());
		rootCauseVar.setMeta(
			(IPersistentMap)rootCauseMeta);
		rootCauseVar.bindRoot(
			new RootCause());
		untrustedCertExplanationVar.setMeta(
			(IPersistentMap)untrustedCertExplanationMeta);
		untrustedCertExplanationVar.bindRoot(
			new UntrustedCertExplanation());
		aesEncryptVar.setMeta(
			(IPersistentMap)aesEncryptMeta);
		aesEncryptVar.bindRoot(
			new AesEncrypt());
		namedTimeVar.setMeta(
			(IPersistentMap)namedTimeMeta);
		namedTimeVar.bindRoot(
			new NamedTime());
		// Uses the same order as with-log: the :macro flag is added last, so the setMeta before it
		// cannot erase the flag, and named-time expands around expr at compile time.
		namedTimeVar.setMacro();
		tokenToHashStarVar.setMeta(
			(IPersistentMap)tokenToHashStarMeta);
		tokenToHashStarVar.bindRoot(
			new TokenToHashStar());
		memoizedTokenToHashVar.setMeta(
			(IPersistentMap)memoizedTokenToHashMeta);
		// Wraps token->hash*'s current root in a clojure.core.memoize TTL cache. A call with the
		// same token and salt within 60,000 ms of the result being cached returns the stored hash
		// without rerunning PBKDF2; after that the entry expires and the next call recomputes it.
		// The cache holds the function value read here, so rebinding token->hash* later does not
		// change what the cache calls.
		memoizedTokenToHashVar.bindRoot(
			((IFn)ttlVar.getRawRoot()).invoke(tokenToHashStarVar.getRawRoot(), ttlThresholdKeyword, ttlThresholdValue));
		tokenToHashVar.setMeta(
			(IPersistentMap)tokenToHashMeta);
		tokenToHashVar.bindRoot(
			new TokenToHash());
		aesDecryptVar.setMeta(
			(IPersistentMap)aesDecryptMeta);
		aesDecryptVar.bindRoot(
			new AesDecrypt());
		new InitForm10().invoke();
		new InitForm11().invoke();
		urlSafeBase64EncoderVar.setMeta(
			(IPersistentMap)urlSafeBase64EncoderMeta);
		// The URL-safe alphabet uses - and _ in place of + and /, and withoutPadding drops the
		// trailing =. For example, one input byte encodes to 2 characters instead of 4 with "==",
		// and 32 bytes encode to 43 characters instead of 44.
		urlSafeBase64EncoderVar.bindRoot(
			Base64.getUrlEncoder().withoutPadding());
		new InitForm12().invoke();
		// DefineBignumToToken runs here, so bignum->token is bound before maximum-token-length
		// calls it further down. Moving this below that definition would call an unbound var.
		new DefineBignumToToken().invoke();
		millisToSecondsVar.setMeta(
			(IPersistentMap)millisToSecondsMeta);
		// The time-unit converters are function objects. seconds->millis must stay above
		// random-number-generator-timeout-ms, because that var's root is computed by calling it.
		millisToSecondsVar.bindRoot(
			new MillisToSeconds());
		secondsToMillisVar.setMeta(
			(IPersistentMap)secondsToMillisMeta);
		secondsToMillisVar.bindRoot(
			new SecondsToMillis());
		minutesToSecondsVar.setMeta(
			(IPersistentMap)minutesToSecondsMeta);
		minutesToSecondsVar.bindRoot(
			new MinutesToSeconds());
		minutesToMillisVar.setMeta(
			(IPersistentMap)minutesToMillisMeta);
		minutesToMillisVar.bindRoot(
			new MinutesToMillis());
		validateJobIntervalsVar.setMeta(
			(IPersistentMap)validateJobIntervalsMeta);
		validateJobIntervalsVar.bindRoot(
			new ValidateJobIntervals());
		registrationStopWaitMsVar.setMeta(
			(IPersistentMap)registrationStopWaitMsMeta);
		registrationStopWaitMsVar.bindRoot(
			registrationStopWaitMsValue);
		guardRegistrationVar.setMeta(
			(IPersistentMap)guardRegistrationMeta);
		guardRegistrationVar.bindRoot(
			new GuardRegistration());
		awaitRegistrationIdleVar.setMeta(
			(IPersistentMap)awaitRegistrationIdleMeta);
		awaitRegistrationIdleVar.bindRoot(
			new AwaitRegistrationIdle());
		hoursToMinutesVar.setMeta(
			(IPersistentMap)hoursToMinutesMeta);
		hoursToMinutesVar.bindRoot(
			new HoursToMinutes());
		hoursToSecondsVar.setMeta(
			(IPersistentMap)hoursToSecondsMeta);
		hoursToSecondsVar.bindRoot(
			new HoursToSeconds());
		hoursToMillisVar.setMeta(
			(IPersistentMap)hoursToMillisMeta);
		hoursToMillisVar.bindRoot(
			new HoursToMillis());
		wrapWithLoggingVar.setMeta(
			(IPersistentMap)wrapWithLoggingMeta);
		wrapWithLoggingVar.bindRoot(
			new WrapWithLogging());
		removeNilsFromMapVar.setMeta(
			(IPersistentMap)removeNilsFromMapMeta);
		removeNilsFromMapVar.bindRoot(
			new RemoveNilsFromMap());
		parseIntegerVar.setMeta(
			(IPersistentMap)parseIntegerMeta);
		parseIntegerVar.bindRoot(
			new ParseInteger());
		keywordMapVar.setMeta(
			(IPersistentMap)keywordMapMeta);
		keywordMapVar.bindRoot(
			new KeywordMap());
		fileExistsQVar.setMeta(
			(IPersistentMap)fileExistsQMeta);
		fileExistsQVar.bindRoot(
			new FileExistsQ());
		tokenBitCountVar.setMeta(
			(IPersistentMap)tokenBitCountMeta);
		// token-bit-count must be bound before the next definition, which reads its root to choose
		// the exponent.
		tokenBitCountVar.bindRoot(
			tokenBitCountValue);
		// Length of the token for the largest value: 2^token-bit-count - 1
		maximumTokenLengthVar.setMeta(
			(IPersistentMap)maximumTokenLengthMeta);
		// Trace: biginteger turns the boxed 256 into a BigInteger, and RT.intCast narrows it to
		// the int 256 that BigInteger.pow takes. 2 is raised to that power and 1 is subtracted,
		// giving the largest 256-bit value. bignum->token converts that value, and RT.count takes
		// the length of the result. A larger bit count makes the length larger, and an exponent
		// outside int range makes intCast throw.
		maximumTokenLengthVar.bindRoot(
			RT.count(((IFn)bignumToTokenVar.getRawRoot()).invoke(((BigInteger)((IFn)bigintegerVar.getRawRoot()).invoke(twoValue)).pow(RT.intCast((Number)((IFn)bigintegerVar.getRawRoot()).invoke(tokenBitCountVar.getRawRoot()))).subtract((BigInteger)((IFn)bigintegerVar.getRawRoot()).invoke(oneValue)))));
		tokenPadStringVar.setMeta(
			(IPersistentMap)tokenPadStringMeta);
		// The pad is maximum-token-length copies of "0" joined into one string. repeat with a
		// count produces a finite sequence, so join terminates. For example, a length of 5 gives
		// "00000".
		tokenPadStringVar.bindRoot(
			((IFn)joinVar.getRawRoot()).invoke(((IFn)repeatVar.getRawRoot()).invoke(maximumTokenLengthVar.getRawRoot(), "0")));
		randomNumberGeneratorTimeoutMsVar.setMeta(
			(IPersistentMap)randomNumberGeneratorTimeoutMsMeta);
		// Calls seconds->millis on 30 at load time and binds the result, so the var holds the
		// converted number, not the seconds. Changing the constant in initConstantsPart2 changes
		// this result.
		randomNumberGeneratorTimeoutMsVar.bindRoot(
			((IFn)secondsToMillisVar.getRawRoot()).invoke(randomNumberGeneratorTimeoutMsValue));
		secureRandomInstanceVar.setMeta(
			(IPersistentMap)secureRandomInstanceMeta);
		// The no-argument SecureRandom constructor uses the default algorithm of the
		// highest-priority installed provider. The one instance made here is what
		// secure-random-instance holds.
		secureRandomInstanceVar.bindRoot(
			new SecureRandom());
		// InitForm14 and InitForm15 run after secure-random-instance is bound and before
		// create-wrapped-report.
		new InitForm14().invoke();
		new InitForm15().invoke();
		createWrappedReportVar.setMeta(
			(IPersistentMap)createWrappedReportMeta);
		createWrappedReportVar.bindRoot(
			new CreateWrappedReport());
		keyRandomBitsVar.setMeta(
			(IPersistentMap)keyRandomBitsMeta);
		keyRandomBitsVar.bindRoot(
			keyRandomBitsValue);
		filenameTimestampFormatterVar.setMeta(
			(IPersistentMap)filenameTimestampFormatterMeta);
		// The pattern yields 14 digits with no separators on a 24-hour clock, so for four-digit
		// years the strings sort in time order. Formatting a value that has no time-of-day fields,
		// such as a plain date, throws because HH, mm and ss cannot be filled.
		filenameTimestampFormatterVar.bindRoot(
			DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
		// InitForm16 through InitForm18 run after the formatter is bound and before get-class.
		new InitForm16().invoke();
		new InitForm17().invoke();
		new InitForm18().invoke();
		getClassVar.setMeta(
			(IPersistentMap)getClassMeta);
		// From here to the end of load(), every var is bound to a newly built function object and
		// none reads another var, so reordering them changes nothing within load().
		getClassVar.bindRoot(
			new GetClass());
		parseInputStreamVar.setMeta(
			(IPersistentMap)parseInputStreamMeta);
		parseInputStreamVar.bindRoot(
			new ParseInputStream());
		validStatusQVar.setMeta(
			(IPersistentMap)validStatusQMeta);
		validStatusQVar.bindRoot(
			new ValidStatusQ());
		safeParseInputStreamVar.setMeta(
			(IPersistentMap)safeParseInputStreamMeta);
		safeParseInputStreamVar.bindRoot(
			new SafeParseInputStream());
		isFeatureEnabledQVar.setMeta(
			(IPersistentMap)isFeatureEnabledQMeta);
		isFeatureEnabledQVar.bindRoot(
			new IsFeatureEnabledQ());
		testHookVar.setMeta(
			(IPersistentMap)testHookMeta);
		// test-hook is the last definition. Once it is bound, load() returns and the static
		// initializer pops its bindings.
		testHookVar.bindRoot(
			new TestHook());
	} catch (Throwable thrown) {
		// rethrow always throws, so this throw statement is never reached at run time. Writing it
		// lets the Java compiler treat the catch block as ending the method.
		throw rethrow(thrown);
	}
	}

	/**
	 * Interns the vars and builds the metadata for the first group of definitions. RT.var finds or
	 * creates the namespace and interns the var, so these handles exist, still unbound, before
	 * load() runs. The metadata maps hold the :line, :column and :file source-position keys,
	 * :arglists as a list of vectors with one vector per arity, and :doc where a definition has
	 * one.
	 */
	public static void initConstantsPart0() {
		inNsVar = RT.var("clojure.core", "in-ns");
		// Symbol.intern with a null namespace gives an unqualified symbol, which is the form in-ns
		// takes.
		nsSymbol = Symbol.intern(null, "galvotor.rbac.utils");
		clojureCoreSymbol = Symbol.intern(null, "clojure.core");
		defaultSessionTimeoutVar = RT.var("galvotor.rbac.utils", "default-session-timeout");
		defaultSessionTimeoutMeta = (AFn)RT.map(RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		defaultSessionTimeoutValue = 15L;
		tokenSaltVar = RT.var("galvotor.rbac.utils", "token-salt");
		tokenSaltMeta = (AFn)RT.map(RT.keyword(null, "line"), 33, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		atomVar = RT.var("clojure.core", "atom");
		randomV7UuidVar = RT.var("galvotor.rbac.utils", "random-v7-uuid");
		randomV7UuidMeta = (AFn)RT.map(RT.keyword(null, "line"), 35, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		// Interning this var only creates a handle in galvotor.kitchensink.core. Its root has to
		// come from that namespace's own loading.
		kitchensinkRandomV7UuidVar = RT.var("galvotor.kitchensink.core", "random-v7-uuid");
		randomV7UuidToStrVar = RT.var("galvotor.rbac.utils", "random-v7-uuid->str");
		randomV7UuidToStrMeta = (AFn)RT.map(RT.keyword(null, "line"), 39, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		kitchensinkRandomV7UuidToStrVar = RT.var("galvotor.kitchensink.core", "random-v7-uuid->str");
		defaultMaxTokenLifetimeDurationStringVar = RT.var("galvotor.rbac.utils", "default-max-token-lifetime-duration-string");
		defaultMaxTokenLifetimeDurationStringMeta = (AFn)RT.map(RT.keyword(null, "line"), 67, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		defaultMaxTokenLifetimeInSecondsVar = RT.var("galvotor.rbac.utils", "default-max-token-lifetime-in-seconds");
		defaultMaxTokenLifetimeInSecondsMeta = (AFn)RT.map(RT.keyword(null, "line"), 70, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		defaultMaxTokenLifetimeInSecondsValue = 315360000L;
		tryParseTokenDurationStringVar = RT.var("galvotor.rbac.utils", "try-parse-token-duration-string->seconds");
		tryParseTokenDurationStringMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "duration-string"), Symbol.intern(null, "source-of-string-msg"))}))
			, RT.keyword(null, "doc"), "Attempt to parse a puppet duration string to number of seconds using kitchensink's duration-str->seconds\n   function. If string is nil return nil. If user specifies a duration string greater than a 32-bit integer,\n   return :bad-request, if some other exception is caught return default max token duration.", RT.keyword(null, "line"), 73, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		getSchemaKeyVar = RT.var("galvotor.rbac.utils", "get-schema-key");
		getSchemaKeyMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "k"))}))
			, RT.keyword(null, "line"), 144, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		listSchemaKeysVar = RT.var("galvotor.rbac.utils", "list-schema-keys");
		listSchemaKeysMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "schema"))}))
			, RT.keyword(null, "doc"), "Get a list of the required and optional keys from a map schema.", RT.keyword(null, "line"), 150, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		downcaseKeysVar = RT.var("galvotor.rbac.utils", "downcase-keys");
		downcaseKeysMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "m"))}))
			, RT.keyword(null, "doc"), "Given a map with keyword keys, output a new map with all of the keys downcased.", RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		mergeNonNilVar = RT.var("galvotor.rbac.utils", "merge-non-nil");
		mergeNonNilMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "maps"))}))
			, RT.keyword(null, "doc"), "Like merge, but uses the last non-nil value over nil values if possible,\n  whereas merge uses the last value even if it's nil.\n\n  For example:\n  (merge {:foo :bar} {:foo nil}) ;=> {:foo nil}\n  (merge-non-nil {:foo :bar} {:foo nil}) ;=> {:foo :bar}\n  (merge-non-nil {:foo :nil} {:bar nil}) ;=> {:foo :nil, :bar nil}", RT.keyword(null, "line"), 160, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		replaceNilsFromValuesWithVectorsVar = RT.var("galvotor.rbac.utils", "replace-nils-from-values-with-vectors");
		replaceNilsFromValuesWithVectorsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "m"), Symbol.intern(null, "ks"))}))
			, RT.keyword(null, "doc"), "Takes a map and a list of keys. For every key in the list, if the key's value\n  in the map is seq-able, replace it with a vector containing every non-nil\n  element of the original value; if the key in the map has a nil value, replace\n  nil with the empty vector. (Note that if any key's value is not seq-able, an\n  error will be thrown.) Any keys in `ks` not in the map have no effect; if none\n  of `ks` are in the map, then the original map is returned.", RT.keyword(null, "line"), 176, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		logAndThrowPlusVar = RT.var("galvotor.rbac.utils", "log-and-throw+");
		logAndThrowPlusMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "error-map"))}))
			, RT.keyword(null, "doc"), "Takes a throw+ error map. Logs the :msg provided in the map\n  and then throw+s the map.", RT.keyword(null, "line"), 234, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		withLogVar = RT.var("galvotor.rbac.utils", "with-log");
		withLogMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "fn-name"), Symbol.intern(null, "args"), Symbol.intern(null, "&"), Symbol.intern(null, "body"))}))
			, RT.keyword(null, "line"), 241, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		derefOrThrowVar = RT.var("galvotor.rbac.utils", "deref-or-throw");
		derefOrThrowMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "blocking-dereffable"), Symbol.intern(null, "timeout"))}))
			, RT.keyword(null, "doc"), "Given a blocking reference (i.e. a promise or future) and a `timeout` in\n  milliseconds, block on the reference until gives up a value or the timeout has\n  been exceeded. Returns the value if one was obtained, or throws\n  a java.util.concurrent.TimeoutException if the timeout was hit.", RT.keyword(null, "line"), 247, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		nonEmptyStrQVar = RT.var("galvotor.rbac.utils", "non-empty-str?");
		nonEmptyStrQMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "str"))}))
			, RT.keyword(null, "line"), 258, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		lcEqVar = RT.var("galvotor.rbac.utils", "lc=");
		lcEqMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"), Symbol.intern(null, "y"))}))
			, RT.keyword(null, "doc"), "Given two strings, compare them case insensitively by applying\n  lower-case to both arguments.", RT.keyword(null, "line"), 262, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		getSlingshotErrorVar = RT.var("galvotor.rbac.utils", "get-slingshot-error");
		getSlingshotErrorMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))}))
			, RT.keyword(null, "doc"), "Given some arbitrary exception, attempt to extract from it a\n  slingshot error object. Returns nil if nothing is found.", RT.keyword(null, "line"), 268, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		rootCauseVar = RT.var("galvotor.rbac.utils", "root-cause");
		rootCauseMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))}))
			, RT.keyword(null, "doc"), "Given an Exception, get the root cause of the exception (the last 'next\n  exception'), which may be the exception itself.", RT.keyword(null, "line"), 281, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		untrustedCertExplanationVar = RT.var("galvotor.rbac.utils", "untrusted-cert-explanation");
		untrustedCertExplanationMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()}))
			, RT.keyword(null, "line"), 289, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		aesEncryptVar = RT.var("galvotor.rbac.utils", "aes-encrypt");
		// Both parameter symbols carry :tag bytes, the Clojure type hint for a byte array.
		aesEncryptMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "key")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "bytes")))
			, ((IObj)Symbol.intern(null, "value")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "bytes"))))}))
			, RT.keyword(null, "doc"), "Encrypt the byte array `value` with the AES algorithm using the byte array\n  `key` as the encryption key, returning a new byte array containing the\n  encrypted bytes. The `key` byte array must be exactly 128 bits (16 bytes)\n  long; if not, an IllegalArgumentException is thrown.", RT.keyword(null, "line"), 295, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		namedTimeVar = RT.var("galvotor.rbac.utils", "named-time");
		namedTimeMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "name"), Symbol.intern(null, "expr"))}))
			, RT.keyword(null, "doc"), "Evaluates expr and prints the time it took.  Returns the value of\n expr.", RT.keyword(null, "line"), 308, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		tokenToHashStarVar = RT.var("galvotor.rbac.utils", "token->hash*");
		tokenToHashStarMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "token"), Symbol.intern(null, "salt"))}))
			, RT.keyword(null, "doc"), "Hash a token with 10000 rounds of PBKDF2 on a SHA1 hash. Hardcode the salt.", RT.keyword(null, "line"), 317, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		memoizedTokenToHashVar = RT.var("galvotor.rbac.utils", "memoized-token->hash");
		memoizedTokenToHashMeta = (AFn)RT.map(RT.keyword(null, "line"), 324, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		// ttl is looked up in clojure.core.memoize, so that namespace must be loaded before load()
		// calls it.
		ttlVar = RT.var("clojure.core.memoize", "ttl");
		ttlThresholdKeyword = RT.keyword("ttl", "threshold");
		// clojure.core.memoize/ttl counts the threshold in milliseconds, so 60,000 keeps a cached
		// hash for one minute.
		ttlThresholdValue = 60000L;
	}

	/**
	 * Interns the second group of definitions, ending with random-number-generator-timeout-ms.
	 * That var's metadata and seconds value are set at the start of initConstantsPart2.
	 */
	public static void initConstantsPart1() {
		tokenToHashVar = RT.var("galvotor.rbac.utils", "token->hash");
		tokenToHashMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "token"))}))
			, RT.keyword(null, "line"), 331, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		aesDecryptVar = RT.var("galvotor.rbac.utils", "aes-decrypt");
		// The :tag here is the string "[B", the JVM name of byte[], so the tag marks aes-decrypt's
		// return value as a byte array. aes-encrypt instead tags its two parameters.
		aesDecryptMeta = (AFn)RT.map(RT.keyword(null, "tag"), "[B"
			, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "key"), Symbol.intern(null, "value"))}))
			, RT.keyword(null, "doc"), "Decrypt the byte array `value` with the AES algorithm using the byte array\n  `key` as the decryption key, returning a new byte array containing the\n  decrypted bytes. The `key` byte array must be exactly 128 bits (16 bytes)\n  long; if not, an IllegalArgumentException is thrown.", RT.keyword(null, "line"), 340, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		urlSafeBase64EncoderVar = RT.var("galvotor.rbac.utils", "url-safe-base64-encoder");
		urlSafeBase64EncoderMeta = (AFn)RT.map(RT.keyword(null, "line"), 377, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		millisToSecondsVar = RT.var("galvotor.rbac.utils", "millis->seconds");
		millisToSecondsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
			, RT.keyword(null, "doc"), "convert milliseconds to seconds in integers", RT.keyword(null, "line"), 394, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		secondsToMillisVar = RT.var("galvotor.rbac.utils", "seconds->millis");
		secondsToMillisMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
			, RT.keyword(null, "doc"), "convert seconds to milliseconds in integers", RT.keyword(null, "line"), 400, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		minutesToSecondsVar = RT.var("galvotor.rbac.utils", "minutes->seconds");
		minutesToSecondsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
			, RT.keyword(null, "line"), 405, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		minutesToMillisVar = RT.var("galvotor.rbac.utils", "minutes->millis");
		minutesToMillisMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
			, RT.keyword(null, "doc"), "Convert minutes to milliseconds", RT.keyword(null, "line"), 409, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		validateJobIntervalsVar = RT.var("galvotor.rbac.utils", "validate-job-intervals!");
		validateJobIntervalsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "job-intervals"))}))
			, RT.keyword(null, "doc"), "Throws an IllegalArgumentException naming the first job in `job-intervals`, a\n  map of clustered-scheduler job key to interval in milliseconds, whose interval\n  is not a positive integer, which the scheduler requires. Call it from a\n  service's `start` so a configuration error fails startup, rather than letting\n  the background job registration retry it forever.", RT.keyword(null, "line"), 414, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		registrationStopWaitMsVar = RT.var("galvotor.rbac.utils", "registration-stop-wait-ms");
		registrationStopWaitMsMeta = (AFn)RT.map(RT.keyword(null, "line"), 427, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj", RT.keyword(null, "doc"), "How long a service's `stop` waits for a background job registration round\n  that is already running before it closes its database pool anyway.");
		registrationStopWaitMsValue = 5000L;
		guardRegistrationVar = RT.var("galvotor.rbac.utils", "guard-registration");
		// The arglist vector carries a :pre entry holding (some? lock), the form of a precondition
		// that lock is not nil. That form has its own :line and :column metadata.
		guardRegistrationMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{((IObj)Tuple.create(((IObj)Symbol.intern(null, "lock")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ReentrantLock"))), Symbol.intern(null, "register-fn"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "pre"), Tuple.create(((IObj)PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "some?"), Symbol.intern(null, "lock")}))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "line"), 444, RT.keyword(null, "column"), 10)))))}))
			, RT.keyword(null, "doc"), "Wraps a `cs/when-ready!` register-fn so that `await-registration-idle` can\n  tell whether a registration round that has started is still running.\n  `cs/stop-scheduler` cancels the background registration, which interrupts its\n  thread, but does not wait for it to exit, so a service's `stop` waits on `lock`\n  before closing the database pool the round uses.\n\n  The lock is taken interruptibly: a round that has not begun when the\n  scheduler is stopped never starts, because the cancel has already interrupted\n  its thread. (`when-ready!` treats the resulting InterruptedException as a\n  clean stop.)", RT.keyword(null, "line"), 432, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		awaitRegistrationIdleVar = RT.var("galvotor.rbac.utils", "await-registration-idle");
		awaitRegistrationIdleMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj)Symbol.intern(null, "lock")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "ReentrantLock"))), Symbol.intern(null, "timeout-ms"), Symbol.intern(null, "service-name"))}))
			, RT.keyword(null, "doc"), "Waits up to `timeout-ms` (a number of milliseconds) for a registration round\n  guarded by `guard-registration` on `lock` to finish, returning true if none is\n  running. Call it, from a thread other than the round's own, after\n  `cs/stop-scheduler` has cancelled the registration. It does not throw: after\n  the timeout it logs a warning naming `service-name` and returns false, and if\n  the calling thread is interrupted it logs, restores the interrupt flag and\n  returns false. (The restored flag is the caller's to deal with: later blocking\n  calls in its shutdown will see it.) A nil `lock` counts as idle.", RT.keyword(null, "line"), 452, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		hoursToMinutesVar = RT.var("galvotor.rbac.utils", "hours->minutes");
		hoursToMinutesMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
			, RT.keyword(null, "line"), 479, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		hoursToSecondsVar = RT.var("galvotor.rbac.utils", "hours->seconds");
		hoursToSecondsMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
			, RT.keyword(null, "line"), 483, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		hoursToMillisVar = RT.var("galvotor.rbac.utils", "hours->millis");
		hoursToMillisMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))}))
			, RT.keyword(null, "doc"), "Converts hours to milliseconds", RT.keyword(null, "line"), 487, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		wrapWithLoggingVar = RT.var("galvotor.rbac.utils", "wrap-with-logging");
		wrapWithLoggingMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "handler"))}))
			, RT.keyword(null, "line"), 492, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		removeNilsFromMapVar = RT.var("galvotor.rbac.utils", "remove-nils-from-map");
		removeNilsFromMapMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "in-map"))}))
			, RT.keyword(null, "doc"), "remove all the nil valued entries from a map", RT.keyword(null, "line"), 503, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		parseIntegerVar = RT.var("galvotor.rbac.utils", "parse-integer");
		parseIntegerMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "val"))}))
			, RT.keyword(null, "doc"), "If the argument is a string, try to convert it to an integer.  Otherwise return the original value", RT.keyword(null, "line"), 508, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		keywordMapVar = RT.var("galvotor.rbac.utils", "keyword-map");
		keywordMapMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "in-map"))}))
			, RT.keyword(null, "doc"), "given a map, turn all the keys into keywords", RT.keyword(null, "line"), 515, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		fileExistsQVar = RT.var("galvotor.rbac.utils", "file-exists?");
		fileExistsQMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-path"))}))
			, RT.keyword(null, "line"), 522, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		tokenBitCountVar = RT.var("galvotor.rbac.utils", "token-bit-count");
		tokenBitCountMeta = (AFn)RT.map(RT.keyword(null, "line"), 527, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj", RT.keyword(null, "doc"), "The number of bits to describe the range of random numbers to produce\n  the maximum possible number is (2^(this value)) - 1");
		tokenBitCountValue = 256L;
		maximumTokenLengthVar = RT.var("galvotor.rbac.utils", "maximum-token-length");
		maximumTokenLengthMeta = (AFn)RT.map(RT.keyword(null, "line"), 532, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		bignumToTokenVar = RT.var("galvotor.rbac.utils", "bignum->token");
		bigintegerVar = RT.var("clojure.core", "biginteger");
		// 2 and 1 are stored as boxed Longs and become BigIntegers through biginteger when
		// maximum-token-length is computed.
		twoValue = 2L;
		oneValue = 1L;
		tokenPadStringVar = RT.var("galvotor.rbac.utils", "token-pad-string");
		tokenPadStringMeta = (AFn)RT.map(RT.keyword(null, "line"), 535, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		joinVar = RT.var("clojure.string", "join");
		repeatVar = RT.var("clojure.core", "repeat");
		randomNumberGeneratorTimeoutMsVar = RT.var("galvotor.rbac.utils", "random-number-generator-timeout-ms");
	}

	/**
	 * Finishes the constants: the random-number timeout's metadata and seconds value come first,
	 * then every remaining definition through test-hook.
	 */
	public static void initConstantsPart2() {
		randomNumberGeneratorTimeoutMsMeta = (AFn)RT.map(RT.keyword(null, "line"), 538, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		randomNumberGeneratorTimeoutMsValue = 30L;
		secureRandomInstanceVar = RT.var("galvotor.rbac.utils", "secure-random-instance");
		secureRandomInstanceMeta = (AFn)RT.map(RT.keyword(null, "line"), 541, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		createWrappedReportVar = RT.var("galvotor.rbac.utils", "create-wrapped-report");
		createWrappedReportMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "req"), Symbol.intern(null, "report!"))}))
			, RT.keyword(null, "line"), 560, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		keyRandomBitsVar = RT.var("galvotor.rbac.utils", "key-random-bits");
		keyRandomBitsMeta = (AFn)RT.map(RT.keyword(null, "line"), 565, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		keyRandomBitsValue = 512L;
		filenameTimestampFormatterVar = RT.var("galvotor.rbac.utils", "filename-timestamp-formatter");
		filenameTimestampFormatterMeta = (AFn)RT.map(RT.keyword(null, "line"), 567, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		getClassVar = RT.var("galvotor.rbac.utils", "get-class");
		getClassMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "class-path"))}))
			, RT.keyword(null, "line"), 602, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		parseInputStreamVar = RT.var("galvotor.rbac.utils", "parse-input-stream");
		// Records three arities: stream; stream and key-fn; and stream, key-fn and
		// array-coerce-fn. Only the three-argument form tags stream as InputStream.
		parseInputStreamMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "stream")), Tuple.create(Symbol.intern(null, "stream"), Symbol.intern(null, "key-fn")), Tuple.create(((IObj)Symbol.intern(null, "stream")).withMeta((IPersistentMap)RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "InputStream")))
			, Symbol.intern(null, "key-fn"), Symbol.intern(null, "array-coerce-fn"))}))
			, RT.keyword(null, "doc"), "Identical to cheshire's parse-stream, but allows you to pass an input stream\n  directly rather than a reader, which allows us to take advantage of Jackson's\n  ability to detect the encoding.", RT.keyword(null, "line"), 608, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		validStatusQVar = RT.var("galvotor.rbac.utils", "valid-status?");
		validStatusQMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "status"))}))
			, RT.keyword(null, "doc"), "given an http status code, is it in the range of 200 to 299?", RT.keyword(null, "line"), 622, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		safeParseInputStreamVar = RT.var("galvotor.rbac.utils", "safe-parse-input-stream");
		// Lists the same three arities as parse-input-stream, without a type tag on stream.
		safeParseInputStreamMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "stream")), Tuple.create(Symbol.intern(null, "stream"), Symbol.intern(null, "key-fn")), Tuple.create(Symbol.intern(null, "stream"), Symbol.intern(null, "key-fn"), Symbol.intern(null, "array-coerce-fn"))}))
			, RT.keyword(null, "line"), 627, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		isFeatureEnabledQVar = RT.var("galvotor.rbac.utils", "is-feature-enabled?");
		isFeatureEnabledQMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"), Symbol.intern(null, "feature"))}))
			, RT.keyword(null, "line"), 636, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
		testHookVar = RT.var("galvotor.rbac.utils", "test-hook");
		// Tuple.create() with no arguments is the empty vector, so test-hook's single arity takes
		// no arguments; untrusted-cert-explanation is recorded the same way.
		testHookMeta = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()}))
			, RT.keyword(null, "line"), 646, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "galvotor/rbac/utils.clj");
	}

	// Rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the type parameter T is unchecked and erased, so nothing is checked at run
		// time and the same throwable object is thrown as is. At the call site T is inferred as
		// RuntimeException, which is why callers need no throws clause.
		throw (T) thrown;
	}
}
