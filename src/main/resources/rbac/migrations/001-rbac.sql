CREATE TABLE subjects (
  id uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  login text NOT NULL UNIQUE,
  password text,
  is_revoked boolean NOT NULL DEFAULT false,
  last_login timestamptz
);

CREATE TABLE roles (
  id serial PRIMARY KEY,
  display_name text NOT NULL,
  builtin boolean NOT NULL DEFAULT false
);

CREATE TABLE loginsessions (
  id uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  subject_id uuid NOT NULL REFERENCES subjects (id) ON DELETE CASCADE,
  expiration timestamptz NOT NULL
);

CREATE TABLE saml_message_ids (
  message_id text PRIMARY KEY,
  created_at timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE salt (
  salt text NOT NULL
);

CREATE TABLE permission_types (
  object_type text NOT NULL,
  action text NOT NULL,
  display_name text NOT NULL,
  PRIMARY KEY (object_type, action)
);

INSERT INTO subjects (login) VALUES ('admin');
INSERT INTO salt (salt) VALUES (gen_random_uuid()::text);
